/*
 * Declares the avatar and nickname views of an invite list row and holds the InviteItemHolder
 * shown in it. inflate builds the concrete binding from the invite_friend_list_item layout.
 * setItem, implemented by the subclass, stores the holder and schedules a rebind.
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

import app.invite.model.InviteItemHolder;

public abstract class InviteFriendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  public InviteItemHolder mItem;

  public InviteFriendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  /**
   * Implementations must store the item in mItem and request a rebind so the row updates.
   */
  public abstract void setItem(@Nullable InviteItemHolder item);

  @Nullable
  public InviteItemHolder getItem() {
    return mItem;
  }

  @NonNull
  public static InviteFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<InviteFriendListItemBinding>inflateInternal(inflater, R.layout.invite_friend_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
