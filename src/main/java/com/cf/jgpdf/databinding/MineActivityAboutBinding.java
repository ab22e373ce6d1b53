/*
 * Declares the about screen's view fields for a data-binding layout with no bound variables. A
 * subclass supplies the views through the constructor. inflate creates the layout through the
 * default binding component and returns it cast to this type.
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
import com.cf.jgpdf.common.ui.widget.TitleBar;

public abstract class MineActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final LinearLayout appVersionLayout;

  @NonNull
  public final View appVersionDivider;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final LinearLayout destroyAccountLayout;

  @NonNull
  public final LinearLayout privacyAgreementLayout;

  @NonNull
  public final View privacyAgreementDivider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final View userAgreementDivider;

  @NonNull
  public final LinearLayout userAgreementLayout;

  /**
   * Parameters arrive in a different order than the fields are declared. Four share LinearLayout
   * and three share View, so a caller passing them out of position would not trip a cast and would
   * bind the wrong views.
   */
  public MineActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appVersionDivider, ImageView aboutLogo, TextView appNameText,
      LinearLayout appVersionLayout, LinearLayout destroyAccountLayout, LinearLayout privacyAgreementLayout,
      LinearLayout userAgreementLayout, View privacyAgreementDivider, TitleBar titleBar,
      TextView tvAppVersion, View userAgreementDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionDivider = appVersionDivider;
    this.aboutLogo = aboutLogo;
    this.appNameText = appNameText;
    this.appVersionLayout = appVersionLayout;
    this.destroyAccountLayout = destroyAccountLayout;
    this.privacyAgreementLayout = privacyAgreementLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.privacyAgreementDivider = privacyAgreementDivider;
    this.titleBar = titleBar;
    this.tvAppVersion = tvAppVersion;
    this.userAgreementDivider = userAgreementDivider;
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attach, so the view is created detached and the caller
    // must add the root itself.
    return (MineActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_about, null, false, DataBindingUtil.getDefaultComponent());
  }

}
