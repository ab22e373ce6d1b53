/*
 * Abstract data-binding base for layout free_vip_record_layout_friend_list_item, holding an avatar
 * image, a duration text and a nickname text plus one bindable InvitedFriendHolder. The concrete
 * subclass implements setFriendItem and fills the view fields; inflate builds the layout through
 * the default binding component and casts the result.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

import app.event.InvitedFriendHolder;

public abstract class SyreLioRecordLayoutFriendListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView nicknameText;

    /**
     * Set only through the subclass setter and read back unchanged by getFriendItem; null until an
     * item is set.
     */
    @Bindable
    protected InvitedFriendHolder mFriendItem;

    public SyreLioRecordLayoutFriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , TextView durationText
        , TextView nicknameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.durationText = durationText;
        this.nicknameText = nicknameText;
    }
    public abstract void setFriendItem(@Nullable InvitedFriendHolder friendItem);

    @Nullable
    public InvitedFriendHolder getFriendItem() {
        return mFriendItem;
    }

    @NonNull
    public static SyreLioRecordLayoutFriendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; whether the new view is added to it depends on
        // attachToRoot.
        return (SyreLioRecordLayoutFriendListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.free_vip_record_layout_friend_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
