/*
 * Declares typed fields for the launch screen's app name text and logo image, and the static ways
 * to get an instance for splash_activity. The inflate overloads end in inflateInternal and the
 * bind overloads end in the base bind. Those without a component use DataBindingUtil's default
 * one.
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
 * Data binding for the launch screen: the app logo and name. The layout has no variables.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView splashAppName;

  @NonNull
  public final ImageView splashLogo;

  /**
   * Subclasses supply the views they found; SplashActivityBindingImpl passes them with 0 observed
   * slots.
   */
  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashAppName, ImageView splashLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashAppName = splashAppName;
    this.splashLogo = splashLogo;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the inflated view's layout params; the view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller attaches getRoot itself.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated splash_activity; the result is cast to this type.
    return (SplashActivityBinding) bind(component, view, R.layout.splash_activity);
  }
}
