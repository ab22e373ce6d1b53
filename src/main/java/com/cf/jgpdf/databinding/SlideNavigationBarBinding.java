/*
 * Declares the typed field for the one RecyclerView of slide_navigation_bar and the static ways to
 * get an instance. The inflate overloads end in inflateInternal with this layout, and the bind
 * overloads end in the base bind. Those without a component pass DataBindingUtil's default one.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;

/**
 * Data binding for the sliding path bar: one horizontal list of path entries. The layout has
 * no variables; SlideNavigationBar sets the list up.
 */
public abstract class SlideNavigationBarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView slideRecycleView;

  /**
   * _localFieldCount is the count of observable slots; SlideNavigationBarBindingImpl passes 0.
   */
  public SlideNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView slideRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideRecycleView = slideRecycleView;
  }

  @NonNull
  public static SlideNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlideNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the inflated view's layout params; the view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<SlideNavigationBarBinding>inflateInternal(inflater, R.layout.slide_navigation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static SlideNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlideNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds getRoot to a view tree
    // itself.
    return ViewDataBinding.<SlideNavigationBarBinding>inflateInternal(inflater, R.layout.slide_navigation_bar, null, false, component);
  }

  public static SlideNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SlideNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated slide_navigation_bar; the result is cast to this
    // type.
    return (SlideNavigationBarBinding) bind(component, view, R.layout.slide_navigation_bar);
  }
}
