/*
 * Declares the views of one row in the file selection list (divider, icon, name and size) and a
 * SelectFileItemVM slot; the generated subclass fills them from the view model's bean. It has no
 * inflate method of its own.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileItemVM;

public abstract class TalroTorSelectFileItemBinding extends ViewDataBinding {
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * Null until setViewModel is called; the subclass then shows its default values.
   */
  @Bindable
  public SelectFileItemVM mViewModel;

  public TalroTorSelectFileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemDivider, ImageView fileIcon, TextView fileName,
      TextView fileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDivider = itemDivider;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }
}
