/*
 * Declares the views and the bindable fileItem of a list row that shows a file's icon, name and an
 * info line. The constructor only stores the views the subclass resolves from the layout, and the
 * subclass renders fileItem into them.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.print.page.PrintFilePageVM;

public abstract class PrintSelectFilePageItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @Bindable
  public PrintFilePageVM fileItem;

  @NonNull
  public final TextView info;

  public PrintSelectFilePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, TextView name, TextView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.name = name;
    this.info = info;
  }
}
