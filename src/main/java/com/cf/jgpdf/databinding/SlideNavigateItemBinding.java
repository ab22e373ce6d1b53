/*
 * Declares typed fields for the two views of slide_navigate_item, a folder name text and an arrow
 * image, and the static ways to get an instance. Every inflate overload ends in inflateInternal
 * with this layout, and every bind overload ends in the base bind with it. The overloads without a
 * component pass DataBindingUtil's default one.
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
 * Data binding for one entry of the sliding path bar: the folder name and the arrow after it.
 * The layout has no variables; SlideRecycleAdapter fills the views.
 */
public abstract class SlideNavigateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtDirName;

  /**
   * _localFieldCount is the number of observable slots a subclass needs;
   * SlideNavigateItemBindingImpl passes 0 because it observes nothing.
   */
  public SlideNavigateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow, TextView txtDirName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow = imgArrow;
    this.txtDirName = txtDirName;
  }

  @NonNull
  public static SlideNavigateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlideNavigateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the inflated view's layout params; the view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<SlideNavigateItemBinding>inflateInternal(inflater, R.layout.slide_navigate_item, root, attachToRoot, component);
  }

  @NonNull
  public static SlideNavigateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlideNavigateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot to a view tree
    // itself.
    return ViewDataBinding.<SlideNavigateItemBinding>inflateInternal(inflater, R.layout.slide_navigate_item, null, false, component);
  }

  public static SlideNavigateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SlideNavigateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated slide_navigate_item; the base result is cast to
    // this type.
    return (SlideNavigateItemBinding) bind(component, view, R.layout.slide_navigate_item);
  }
}
