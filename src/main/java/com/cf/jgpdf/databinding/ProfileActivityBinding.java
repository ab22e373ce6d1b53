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
  public final ImageView avatar;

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
  public final TextView nickName;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView wechatStatus;

  public ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView baseInfo, View aboutLayout, LinearLayout nickNameLayout,
      LinearLayout phoneNumLayout, LinearLayout wechatLayout, View nickNameDivider,
      TitleBar titleBar, TextView bindAccount, AlphaTextView logout, TextView nickName,
      TextView phoneNum, TextView wechatStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.baseInfo = baseInfo;
    this.aboutLayout = aboutLayout;
    this.nickNameLayout = nickNameLayout;
    this.phoneNumLayout = phoneNumLayout;
    this.wechatLayout = wechatLayout;
    this.nickNameDivider = nickNameDivider;
    this.titleBar = titleBar;
    this.bindAccount = bindAccount;
    this.logout = logout;
    this.nickName = nickName;
    this.phoneNum = phoneNum;
    this.wechatStatus = wechatStatus;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return (ProfileActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
