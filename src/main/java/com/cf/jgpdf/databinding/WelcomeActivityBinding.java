/*
 * Holds direct references to the two id-carrying views of the welcome_activity layout: the welcome
 * image and the start text button. Its static methods inflate that layout or bind a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default component
 * and forward to the ones that take it. WelcomeActivityBindingImpl supplies the views through the
 * constructor.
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
 * Data binding for the older welcome screen: the welcome art and the start button. The layout has
 * no variables.
 */
public abstract class WelcomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView welcomeStart;

  /**
   * The subclass passes the mapped views here, with 0 observed fields.
   */
  public WelcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView welcomeImage, TextView welcomeStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeImage = welcomeImage;
    this.welcomeStart = welcomeStart;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.welcome_activity; root receives the view only when attachToRoot is true,
    // otherwise it just supplies layout parameters.
    return ViewDataBinding.<WelcomeActivityBinding>inflateInternal(inflater, R.layout.welcome_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned view has no layout parameters yet.
    return ViewDataBinding.<WelcomeActivityBinding>inflateInternal(inflater, R.layout.welcome_activity, null, false, component);
  }

  public static WelcomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WelcomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from welcome_activity; the layout id decides the binding
    // class, so the cast holds.
    return (WelcomeActivityBinding) bind(component, view, R.layout.welcome_activity);
  }
}
