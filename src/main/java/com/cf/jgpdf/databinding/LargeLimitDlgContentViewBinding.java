/*
 * Holds typed references to the views of the large_limit_dlg_content_view layout, so dialog code
 * can reach them without findViewById. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated from
 * it. Both return the concrete binding class that the data binding runtime maps to the layout, and
 * every overload without a component argument forwards DataBindingUtil's default component. The
 * constructor is called by that concrete class, which passes in the views it found in the layout.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Data binding for the large-file limit dialog body: a close button, the two limit texts and
 * the normal and VIP buttons. The layout has no variables.
 */
public abstract class LargeLimitDlgContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * The button with id btn_negative: keep the normal size limit.
   */
  @NonNull
  public final Button btnNormal;

  @NonNull
  public final RelativeLayout btnNegativeContainer;

  /**
   * The button with id btn_positive: upgrade to the VIP size limit.
   */
  @NonNull
  public final Button btnVip;

  @NonNull
  public final RelativeLayout btnPositiveContainer;

  @NonNull
  public final LinearLayout convertTextContainer;

  @NonNull
  public final TextView tvNormalLimit;

  @NonNull
  public final TextView tvVipLimit;

  @NonNull
  public final ImageView vipBg;

  /**
   * The views arrive in the fixed order of the parameters. _localFieldCount is the number of
   * observable fields the concrete class watches, and the superclass uses it to size its listener
   * slots.
   */
  public LargeLimitDlgContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, Button btnNormal, RelativeLayout btnNegativeContainer, Button btnVip,
      RelativeLayout btnPositiveContainer, LinearLayout convertTextContainer,
      TextView tvNormalLimit, TextView tvVipLimit, ImageView vipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNormal = btnNormal;
    this.btnNegativeContainer = btnNegativeContainer;
    this.btnVip = btnVip;
    this.btnPositiveContainer = btnPositiveContainer;
    this.convertTextContainer = convertTextContainer;
    this.tvNormalLimit = tvNormalLimit;
    this.tvVipLimit = tvVipLimit;
    this.vipBg = vipBg;
  }

  @NonNull
  public static LargeLimitDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view
    // still has no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LargeLimitDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LargeLimitDlgContentViewBinding>inflateInternal(inflater, R.layout.large_limit_dlg_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static LargeLimitDlgContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LargeLimitDlgContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LargeLimitDlgContentViewBinding>inflateInternal(inflater, R.layout.large_limit_dlg_content_view, null, false, component);
  }

  public static LargeLimitDlgContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LargeLimitDlgContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because the runtime picks the
    // concrete class from the layout id.
    return (LargeLimitDlgContentViewBinding) bind(component, view, R.layout.large_limit_dlg_content_view);
  }
}
