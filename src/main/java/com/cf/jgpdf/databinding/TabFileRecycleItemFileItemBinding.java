/*
 * Holds references to the views of one file row in the tab file list and the FileItem that row
 * shows. The generated subclass fills the view fields once and implements setItem, which stores
 * mItem and schedules a rebind. That rebind writes the name, info line, icon, thumbnail and
 * selection state from the item. inflate builds a row and its binding together.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

import app.pdf.core.modules.tabfile.item.FileItem;

public abstract class TabFileRecycleItemFileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  @Bindable
  public FileItem mItem;

  public TabFileRecycleItemFileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoText, FrameLayout iconContainer, ImageView selectedIcon,
      CheckBox checkBox, ImageView iconImage, TextView nameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.iconContainer = iconContainer;
    this.selectedIcon = selectedIcon;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.divider = divider;
  }

  /**
   * Declared here so callers holding the abstract type can rebind a reused row to a new item.
   */
  public abstract void setItem(@Nullable FileItem item);

  @NonNull
  public static TabFileRecycleItemFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, passing the list as root gives the row its layout params without
    // adding it to that parent.
    return ViewDataBinding.<TabFileRecycleItemFileItemBinding>inflateInternal(inflater, R.layout.tab_file_recycle_item_file_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
