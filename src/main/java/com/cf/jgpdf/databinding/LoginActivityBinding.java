/*
 * Declares the login screen's form views, title bar, and dividers, and holds the LoginViewModel
 * bound to them. inflate builds the concrete binding from the login_activity layout with no
 * parent. setViewModel, left to the subclass, stores the view model and schedules a rebind, and
 * getViewModel returns what was stored last.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.login.viewmodel.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final AlphaImageView ivClose;

  @NonNull
  public final LinearLayout llLoginForm;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView tvGetVerificationCode;

  @NonNull
  public final AlphaTextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final AlphaTextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDivider;

  /**
   * Written by the subclass's setViewModel; reading it through getViewModel returns null until one
   * is set.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Parameter order differs from field order: viewDivider follows titleBar, and ivClose and
   * viewBottom come last. Callers must pass views in parameter order, or views of the same type
   * get swapped.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, EditText etPhone, EditText etVerificationCode, ImageView ivLoginLogo,
      LinearLayout llLoginForm, TitleBar titleBar, View viewDivider, AlphaTextView tvGetVerificationCode,
      AlphaTextView tvForgotPassword, TextView tvLoginAgreement, AlphaTextView tvLogin, TextView tvRegister,
      AlphaImageView ivClose, View viewBottom) {
    // _localFieldCount is passed unchanged to ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivLoginLogo = ivLoginLogo;
    this.ivClose = ivClose;
    this.llLoginForm = llLoginForm;
    this.titleBar = titleBar;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.viewBottom = viewBottom;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations must assign mViewModel and request a rebind, or the views keep their old
   * values.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component. The
    // caller adds the root to its window, for example through setContentView.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
