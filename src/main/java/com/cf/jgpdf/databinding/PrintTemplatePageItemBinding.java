/*
 * Holds a template cell's title text, its circular progress bar and the bindable
 * PrintTemplatePageVM2 item. The constructor stores the two views, and the subclass fills them and
 * the other cell views from the item's template info and progress.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.modules.tabprint.widget.CustomCircleProgressBar;

import app.print.page.PrintTemplatePageVM2;

public abstract class PrintTemplatePageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final CustomCircleProgressBar progressBar;

  @Bindable
  public PrintTemplatePageVM2 item;

  public PrintTemplatePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, CustomCircleProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.progressBar = progressBar;
  }
}
