/*
 * Declares the views of one file-category row and its bindable SelectFileCategoryVM.
 * TalroTorSelectCategoryItemBindingImpl writes the count, title and click handler, while itemIcon
 * and itemDivider are only exposed.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileCategoryVM;

public abstract class TalroTorSelectCategoryItemBinding extends ViewDataBinding {
  public TalroTorSelectCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countView, View itemDivider, ImageView itemIcon,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.itemDivider = itemDivider;
    this.itemIcon = itemIcon;
    this.titleView = titleView;
  }

  @NonNull
  public final TextView countView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView titleView;

  /**
   * Set through setViewModel in the subclass, which marks it dirty and requests a rebind.
   */
  @Bindable
  public SelectFileCategoryVM viewModel;
}
