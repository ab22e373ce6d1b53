/*
 * Declares a binding base whose only addition is the bindable PrintCategoryPageVM field mItem, and
 * passes its constructor arguments straight to ViewDataBinding.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.print.page.PrintCategoryPageVM;

public abstract class PrintEnterItemLayoutBinding extends ViewDataBinding {
  @Bindable
  public PrintCategoryPageVM mItem;

  public PrintEnterItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
