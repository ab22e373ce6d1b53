/*
 * Declares a binding base whose only addition is the bindable PrintSelectFilePageVM field
 * mViewModel; the constructor passes its arguments unchanged to ViewDataBinding.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.modules.tabprint.viewmodel.PrintSelectFilePageVM;

public abstract class PrintSelectFilePageBinding extends ViewDataBinding {
  @Bindable
  public PrintSelectFilePageVM mViewModel;

  public PrintSelectFilePageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
