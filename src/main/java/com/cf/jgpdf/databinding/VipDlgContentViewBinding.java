/*
 * Abstract binding over vip_dlg_content_view that exposes sixteen views as public final fields:
 * images, text views, button containers and item rows. Each inflate overload resolves to
 * inflateInternal with that layout, and bind wraps a view already built from it. The concrete
 * subclass resolves the views by ID and passes them to the constructor, which only stores them.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Data binding for the VIP dialog body: header art, the lead text, up to four feature lines,
 * and the positive, negative and close buttons. The layout has no variables; VipDialogHelper
 * fills and wires the views.
 */
public abstract class VipDlgContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNegative;

  /**
   * The negative and positive buttons each come with their RelativeLayout container as a separate
   * field, so a caller can reach either the button text or the surrounding layout.
   */
  @NonNull
  public final RelativeLayout btnNegativeContainer;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final RelativeLayout btnPositiveContainer;

  @NonNull
  public final LinearLayout convertTextContainer;

  @NonNull
  public final TextView dialogTxt1;

  @NonNull
  public final TextView dialogTxt2;

  @NonNull
  public final TextView dialogTxt3;

  @NonNull
  public final TextView dialogTxt4;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final TextView txtVipTip;

  /**
   * Sixteen views in alphabetical order of field name; many share a type, such as the four
   * TextViews dialogTxt1 to dialogTxt4 and the four LinearLayouts llItem1 to llItem4, so a
   * subclass passing them out of order would fill the wrong field with no cast error.
   */
  public VipDlgContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnNegative, RelativeLayout btnNegativeContainer,
      TextView btnPositive, RelativeLayout btnPositiveContainer, LinearLayout convertTextContainer,
      TextView dialogTxt1, TextView dialogTxt2, TextView dialogTxt3, TextView dialogTxt4,
      ImageView imgHeader, LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3,
      LinearLayout llItem4, TextView txtVipTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnNegativeContainer = btnNegativeContainer;
    this.btnPositive = btnPositive;
    this.btnPositiveContainer = btnPositiveContainer;
    this.convertTextContainer = convertTextContainer;
    this.dialogTxt1 = dialogTxt1;
    this.dialogTxt2 = dialogTxt2;
    this.dialogTxt3 = dialogTxt3;
    this.dialogTxt4 = dialogTxt4;
    this.imgHeader = imgHeader;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.txtVipTip = txtVipTip;
  }

  @NonNull
  public static VipDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; in both cases the binding for the new
    // root is returned.
    return ViewDataBinding.<VipDlgContentViewBinding>inflateInternal(inflater, R.layout.vip_dlg_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static VipDlgContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root comes back detached and its layout attributes wait for a parent.
    return ViewDataBinding.<VipDlgContentViewBinding>inflateInternal(inflater, R.layout.vip_dlg_content_view, null, false, component);
  }

  public static VipDlgContentViewBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipDlgContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from vip_dlg_content_view; the base lookup finds or creates its binding
    // and the cast narrows it to this type.
    return (VipDlgContentViewBinding) bind(component, view, R.layout.vip_dlg_content_view);
  }
}
