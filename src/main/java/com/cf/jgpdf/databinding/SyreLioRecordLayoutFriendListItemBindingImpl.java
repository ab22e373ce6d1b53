/*
 * Concrete binding that copies an InvitedFriendHolder's model name and avatar into nicknameText
 * and avatarImage. setFriendItem stores the holder, sets a dirty bit and requests a rebind;
 * executeBindings reads and clears the flags, then updates both views. No LiveData is observed, so
 * only setFriendItem and invalidateAll trigger work.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

import app.event.InvitedFriendHolder;
import app.syrelio.model.InvitedFriend;
import app.common.util.CommonUtils;

public class SyreLioRecordLayoutFriendListItemBindingImpl extends SyreLioRecordLayoutFriendListItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only durationText is found by id, in slot 3; avatarImage and nicknameText in slots 1 and
        // 2 are found by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.free_vip_rcd_duration, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public SyreLioRecordLayoutFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SyreLioRecordLayoutFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is bit 0x2 while setFriendItem uses bit 0x1; executeBindings
                // tests both through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so a caller can tell this layout does not take that
        // variable.
        if (12 == variableId) {
            setFriendItem((InvitedFriendHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendItem(@Nullable InvitedFriendHolder FriendItem) {
        this.mFriendItem = FriendItem;
        synchronized(this) {
            // This bit is what makes executeBindings recompute; without it the 0x3 mask test fails
            // and the views keep the previous item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so an item set during the pass marks a
            // fresh bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitedFriendHolder friendItem = this.mFriendItem;
        java.lang.String friendItemModelName = null;
        java.lang.String friendItemModelAvatar = null;
        InvitedFriend friendItemModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null holder, name and avatar stay null and are still handed to the view
            // updates below.
            if (friendItem != null) {
                friendItemModel = friendItem.model;

                friendItemModelName = friendItemModel.name;
                friendItemModelAvatar = friendItemModel.avatar;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands the avatar URL to CommonUtils.bindImageUrl along with a default avatar
            // drawable looked up through the image view, then sets the nickname text.
            CommonUtils.bindImageUrl(this.avatarImage, friendItemModelAvatar, true, null, true, getDrawableFromResource(avatarImage, R.drawable.mine_user_avatar_default), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, friendItemModelName);
        }
    }
}
