/*
 * Holds direct references to the three id-carrying views of the vip_translate_dialog layout: the
 * close image, the positive text button and the title text. Its static methods either inflate that
 * layout or attach to a view already inflated from it. Each overload without a component argument
 * fetches DataBindingUtil's default component and passes it on. As a result, only the
 * component-taking inflate forms and the two-argument bind call into the library.
 * VipTranslateDialogBindingImpl fills the fields through the constructor.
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
 * Data binding for the translation VIP prompt: a title, three benefit lines, the positive
 * button and a close button. The layout has no variables; nothing in the tree inflates it yet.
 */
public abstract class VipTranslateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipTranslateClose;

  @NonNull
  public final TextView vipTranslatePositive;

  @NonNull
  public final TextView vipTranslateTitle;

  /**
   * The subclass calls this after mapping the views; it passes 0 for _localFieldCount because
   * nothing in the layout is observed.
   */
  public VipTranslateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipTranslateClose, TextView vipTranslatePositive, TextView vipTranslateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipTranslateClose = vipTranslateClose;
    this.vipTranslatePositive = vipTranslatePositive;
    this.vipTranslateTitle = vipTranslateTitle;
  }

  @NonNull
  public static VipTranslateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipTranslateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.vip_translate_dialog; attachToRoot true adds the view to root, false uses
    // root only for layout parameters.
    return ViewDataBinding.<VipTranslateDialogBinding>inflateInternal(inflater, R.layout.vip_translate_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipTranslateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipTranslateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view carries no layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<VipTranslateDialogBinding>inflateInternal(inflater, R.layout.vip_translate_dialog, null, false, component);
  }

  public static VipTranslateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipTranslateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from vip_translate_dialog; the layout id selects this
    // binding class, so the cast succeeds.
    return (VipTranslateDialogBinding) bind(component, view, R.layout.vip_translate_dialog);
  }
}
