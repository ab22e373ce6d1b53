/*
 * Typed holder for the arrow ImageView and name TextView of tab_file_explorer_layout_path_item,
 * plus static factories. Every factory ends in ViewDataBinding with this layout id. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(), and bind casts the result to
 * this type.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

/**
 * Data binding for one entry of the folder chooser's path bar: the folder name and the arrow
 * after it. The layout has no variables.
 */
public abstract class TabFileExplorerLayoutPathItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabfileExplorerPathArrow;

  @NonNull
  public final TextView tabfileExplorerPathName;

  /**
   * Public, but it expects views already found. The order is arrow first, then name, which is the
   * reverse of their slot numbers in the implementation.
   */
  public TabFileExplorerLayoutPathItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tabfileExplorerPathArrow, TextView tabfileExplorerPathName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabfileExplorerPathArrow = tabfileExplorerPathArrow;
    this.tabfileExplorerPathName = tabfileExplorerPathName;
  }

  @NonNull
  public static TabFileExplorerLayoutPathItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFileExplorerLayoutPathItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For path bar rows, pass the parent RecyclerView with attachToRoot false. That way the entry
    // gets layout params while the list still adds it itself.
    return ViewDataBinding.<TabFileExplorerLayoutPathItemBinding>inflateInternal(inflater, R.layout.tab_file_explorer_layout_path_item, root, attachToRoot, component);
  }

  @NonNull
  public static TabFileExplorerLayoutPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFileExplorerLayoutPathItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached entry with no parent layout params.
    return ViewDataBinding.<TabFileExplorerLayoutPathItemBinding>inflateInternal(inflater, R.layout.tab_file_explorer_layout_path_item, null, false, component);
  }

  public static TabFileExplorerLayoutPathItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabFileExplorerLayoutPathItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated tab_file_explorer_layout_path_item. The result is cast
    // to this type.
    return (TabFileExplorerLayoutPathItemBinding) bind(component, view, R.layout.tab_file_explorer_layout_path_item);
  }
}
