/*
 * Binds one invite list row to an InviteItemHolder. setItem sets bit 0x1 and requests a rebind;
 * executeBindings then reads the holder's model and pushes the avatar url and nickname into the
 * views. The row watches no observables, so only a new item or invalidateAll causes a rebind.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

import app.common.util.CommonUtils;
import app.invite.model.InviteItemHolder;

public class InviteFriendListItemBindingImpl extends InviteFriendListItemBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InviteFriendListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the avatar at 1 and the nickname at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private InviteFriendListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.tvNickname.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces pending bits and passes the 0x3 mask, so the first pass
                // binds both views.
                mDirtyFlags = 2L;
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
        // Only variable id 12 is accepted; other ids return false.
        if (12 == variableId) {
            setItem((InviteItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable InviteItemHolder Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemAvatarUrl = null;
        java.lang.String itemItemNickName = null;
        InviteItemHolder item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null. The avatar then gets a null url and the
                // nickname null text.
                if (item != null) {
                    // read item.model
                    com.cf.jgpdf.repo.cloud.bean.invitevip.InviteFrdItem itemItem = item.model;
                    // read item.model.nickName
                    itemItemNickName = itemItem.nickName;
                    // read item.model.avatarUrl
                    itemItemAvatarUrl = itemItem.avatarUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default avatar drawable is passed alongside the url on every rebind.
            CommonUtils.bindImageUrl(this.ivAvatar, itemItemAvatarUrl, java.lang.Boolean.valueOf(true), null, java.lang.Boolean.valueOf(true), null, androidx.databinding.ViewDataBinding.getDrawableFromResource(ivAvatar, R.drawable.tab_mine_default_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, itemItemNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
