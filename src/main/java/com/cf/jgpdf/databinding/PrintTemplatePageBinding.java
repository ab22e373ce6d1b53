/*
 * Holds the RecyclerView and the bindable PrintTemplatePageVM of a template list page. The
 * constructor stores the resolved view, and the subclass feeds the view model's list, item binding
 * and adapter into it.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.modules.tabprint.viewmodel.PrintTemplatePageVM;

public abstract class PrintTemplatePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public PrintTemplatePageVM viewModel;

  public PrintTemplatePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
