/*
 * Declares a binding base that exposes an OfficeReadView and a TitleBar as final fields plus a
 * bindable PrintPreviewVM field that the implementation in this package reads. The constructor
 * hands the binding component, root and local field count to ViewDataBinding before storing the
 * two views.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintPreviewVM;
import com.cf.jgpdf.tbs.OfficeReadView;

public abstract class PrintPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final OfficeReadView readView;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  public PrintPreviewVM mViewModel;

  public PrintPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfficeReadView readView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readView = readView;
    this.titleBar = titleBar;
  }
}
