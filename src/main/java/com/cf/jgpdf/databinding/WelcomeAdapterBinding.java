/*
 * Holds the single id-carrying view of the welcome_adapter layout, an ImageView, and offers static
 * methods that inflate that layout or bind a view already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the overloads that
 * take one. WelcomeAdapterBindingImpl passes the image in through the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Data binding for one onboarding page: a full-size image. The layout has no variables;
 * WelcomeAdapter sets the image.
 */
public abstract class WelcomeAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Receives the mapped image from the subclass, with 0 observed fields.
   */
  public WelcomeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static WelcomeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.welcome_adapter; for a list item the caller would normally pass the parent
    // with attachToRoot false, so root only supplies layout parameters.
    return ViewDataBinding.<WelcomeAdapterBinding>inflateInternal(inflater, R.layout.welcome_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the item view has no layout parameters until it is attached.
    return ViewDataBinding.<WelcomeAdapterBinding>inflateInternal(inflater, R.layout.welcome_adapter, null, false, component);
  }

  public static WelcomeAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WelcomeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from welcome_adapter; the layout id selects this class, so the
    // cast holds.
    return (WelcomeAdapterBinding) bind(component, view, R.layout.welcome_adapter);
  }
}
