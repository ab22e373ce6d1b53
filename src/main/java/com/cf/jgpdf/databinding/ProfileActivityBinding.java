/*
 * Holds typed references to the profile screen's header, its account rows with their value texts,
 * the about row and the logout button, and has no bindable variables. The constructor only stores
 * views the subclass resolves, and inflate is the way to create the layout.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView baseInfo;

  @NonNull
  public final View aboutLayout;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final LinearLayout phoneNumLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final View nickNameDivider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView bindAccount;

  @NonNull
  public final AlphaTextView logout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvWechatStatus;

  /**
   * Stores the thirteen views in the order the subclass passes them. The local field count it
   * forwards is zero because nothing is observed.
   */
  public ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView baseInfo, View aboutLayout, LinearLayout nickNameLayout,
      LinearLayout phoneNumLayout, LinearLayout wechatLayout, View nickNameDivider,
      TitleBar titleBar, TextView bindAccount, AlphaTextView logout, TextView tvNickName,
      TextView tvPhoneNum, TextView tvWechatStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.baseInfo = baseInfo;
    this.aboutLayout = aboutLayout;
    this.nickNameLayout = nickNameLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.wechatLayout = wechatLayout;
    this.nickNameDivider = nickNameDivider;
    this.titleBar = titleBar;
    this.bindAccount = bindAccount;
    this.logout = logout;
    this.tvNickName = tvNickName;
    this.tvPhoneNum = tvPhoneNum;
    this.tvWechatStatus = tvWechatStatus;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates R.layout.profile_activity with no parent, without attaching it, and with the
    // default binding component. The cast holds because data binding maps that layout to this
    // type's implementation.
    return (ProfileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
