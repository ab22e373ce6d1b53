/*
 * Holds direct references to the two id-carrying views of the welcome_activity_new layout: a
 * ViewPager2 and a PageIndicatorView. Its static methods inflate that layout or bind a view
 * already inflated from it. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the ones that take it. WelcomeActivityNewBindingImpl passes in
 * both views, indicator first and pager second, matching this constructor's parameter order.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.jgpdf.R;
import com.cf.jgpdf.main.welcome.PageIndicatorView;

/**
 * Data binding for the onboarding screen: the page pager and the dots under it. The layout has
 * no variables; WelcomeActivityNew sets the pager up.
 */
public abstract class WelcomeActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order is indicator then pager, which differs from the slot order the subclass uses;
   * the subclass casts the slots accordingly.
   */
  public WelcomeActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static WelcomeActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.welcome_activity_new; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<WelcomeActivityNewBinding>inflateInternal(inflater, R.layout.welcome_activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root view without layout parameters.
    return ViewDataBinding.<WelcomeActivityNewBinding>inflateInternal(inflater, R.layout.welcome_activity_new, null, false, component);
  }

  public static WelcomeActivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WelcomeActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from welcome_activity_new; the layout id selects this class,
    // so the cast holds.
    return (WelcomeActivityNewBinding) bind(component, view, R.layout.welcome_activity_new);
  }
}
