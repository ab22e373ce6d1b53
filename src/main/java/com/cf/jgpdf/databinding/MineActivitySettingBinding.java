/*
 * Declares the settings screen's view fields for a layout without bound variables, such as the
 * cache size text, update tips and the clean-cache, check-update and about rows. A subclass
 * provides the views through the constructor. inflate creates the layout detached through the
 * default binding component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUpdateTips;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final View logoutDivider;

  @NonNull
  public final LinearLayout cleanCacheLayout;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final View cleanCacheDivider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * Constructor order differs from field order. The three LinearLayouts, two Views and two
   * TextViews can each be swapped within their type without a cast failing, so callers must follow
   * this exact sequence.
   */
  public MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cleanCacheDivider, LinearLayout aboutLayout, LinearLayout checkUpdateLayout,
      LinearLayout cleanCacheLayout, View logoutDivider, TitleBar titleBar,
      TextView cacheSizeText, TextView tvUpdateTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanCacheDivider = cleanCacheDivider;
    this.aboutLayout = aboutLayout;
    this.checkUpdateLayout = checkUpdateLayout;
    this.cleanCacheLayout = cleanCacheLayout;
    this.logoutDivider = logoutDivider;
    this.titleBar = titleBar;
    this.cacheSizeText = cacheSizeText;
    this.tvUpdateTips = tvUpdateTips;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return (MineActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

}
