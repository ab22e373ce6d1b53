/*
 * Abstract binding over vip_dlg_precise_recognize_view that exposes one ImageView and five
 * TextViews as fields. Each inflate overload resolves to inflateInternal with that layout, and
 * bind wraps a view already built from it. The concrete subclass finds the views by ID and hands
 * them to the constructor, which only stores them.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Data binding for the precise-recognition sheet: the lead text, the cloud and yearly-VIP
 * buttons, the quick-recognition button and the close button. The layout has no variables;
 * PreciseRecognizeVipPermissionCallback fills and wires the views.
 */
public abstract class VipDlgPreciseRecognizeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnQuickRecognize;

  @NonNull
  public final TextView btnYearMember;

  @NonNull
  public final TextView txtVipTip;

  @NonNull
  public final TextView txtYearMemberExclusive;

  /**
   * After btnClose the five TextViews follow in alphabetical order of field name; swapping two of
   * them would compile and run with the wrong view in each field.
   */
  public VipDlgPreciseRecognizeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView btnPositive, TextView btnQuickRecognize,
      TextView btnYearMember, TextView txtVipTip, TextView txtYearMemberExclusive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPositive = btnPositive;
    this.btnQuickRecognize = btnQuickRecognize;
    this.btnYearMember = btnYearMember;
    this.txtVipTip = txtVipTip;
    this.txtYearMemberExclusive = txtYearMemberExclusive;
  }

  @NonNull
  public static VipDlgPreciseRecognizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDlgPreciseRecognizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; in both cases the binding for the new
    // root is returned.
    return ViewDataBinding.<VipDlgPreciseRecognizeViewBinding>inflateInternal(inflater, R.layout.vip_dlg_precise_recognize_view, root, attachToRoot, component);
  }

  @NonNull
  public static VipDlgPreciseRecognizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDlgPreciseRecognizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root comes back detached.
    return ViewDataBinding.<VipDlgPreciseRecognizeViewBinding>inflateInternal(inflater, R.layout.vip_dlg_precise_recognize_view, null, false, component);
  }

  public static VipDlgPreciseRecognizeViewBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipDlgPreciseRecognizeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view from vip_dlg_precise_recognize_view and casts it to
    // this type.
    return (VipDlgPreciseRecognizeViewBinding) bind(component, view, R.layout.vip_dlg_precise_recognize_view);
  }
}
