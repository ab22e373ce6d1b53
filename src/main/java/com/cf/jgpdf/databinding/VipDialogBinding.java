/*
 * Abstract binding over vip_dialog that hands out its four text views as fields. Each inflate
 * overload resolves to inflateInternal with that layout, optionally under a parent, and bind wraps
 * a view already built from it. The concrete subclass supplies the views to the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Data binding for a plain VIP prompt: a title, a message, and the positive and negative
 * buttons. The layout has no variables; nothing in the tree inflates it yet.
 */
public abstract class VipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView vipDialogMessage;

  @NonNull
  public final TextView vipDialogNegative;

  @NonNull
  public final TextView vipDialogPositive;

  @NonNull
  public final TextView vipDialogTitle;

  /**
   * Parameters come in alphabetical order of field name, so subclasses pass message, negative,
   * positive, then title; a swap would compile and run with the wrong text in each field.
   */
  public VipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vipDialogMessage, TextView vipDialogNegative, TextView vipDialogPositive,
      TextView vipDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipDialogMessage = vipDialogMessage;
    this.vipDialogNegative = vipDialogNegative;
    this.vipDialogPositive = vipDialogPositive;
    this.vipDialogTitle = vipDialogTitle;
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component set on DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; in both cases the binding for the new
    // root is returned.
    return ViewDataBinding.<VipDialogBinding>inflateInternal(inflater, R.layout.vip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root comes back detached.
    return ViewDataBinding.<VipDialogBinding>inflateInternal(inflater, R.layout.vip_dialog, null, false, component);
  }

  public static VipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that came from vip_dialog and casts it to this type.
    return (VipDialogBinding) bind(component, view, R.layout.vip_dialog);
  }
}
