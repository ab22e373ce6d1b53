package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabfile.view.CustomConstraintLayout;

/**
 * Typed references to the views of tab_file_fragment. Every field is final and assigned once in
 * the constructor, so a view cannot be swapped after binding.
 */
public abstract class TabFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView foldImage;

  @NonNull
  public final ConstraintLayout convertFileLayout;

  @NonNull
  public final CustomConstraintLayout rootLayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView newFileButton;

  @NonNull
  public final ImageView selectButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TabFileLayoutFileControllerBinding fileControllerBinding;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View itemDivider;

  /**
   * _localFieldCount is the number of observed local fields. The concrete binding passes 1,
   * because the included file controller is watched as field 0.
   */
  public TabFileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView foldImage, ConstraintLayout convertFileLayout,
      CustomConstraintLayout rootLayout, TextView mainTitle, TextView title,
      ImageView newFileButton, ImageView selectButton, EditText searchEdit, TextView itemTitle,
      TabFileLayoutFileControllerBinding fileControllerBinding, RecyclerView fileList,
      SwipeRefreshLayout swipeRefresh, ConstraintLayout toolbar, View itemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.foldImage = foldImage;
    this.convertFileLayout = convertFileLayout;
    this.rootLayout = rootLayout;
    this.mainTitle = mainTitle;
    this.title = title;
    this.newFileButton = newFileButton;
    this.selectButton = selectButton;
    this.searchEdit = searchEdit;
    this.itemTitle = itemTitle;
    this.fileControllerBinding = fileControllerBinding;
    // This registers the included controller as a child binding so its rebinds run through this
    // one. It reads the field, so it must follow the assignment above.
    setContainedBinding(this.fileControllerBinding);
    this.fileList = fileList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.itemDivider = itemDivider;
  }

  @NonNull
  public static TabFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root or attachToRoot false, the caller attaches the returned root view. Only the
    // default binding component is used.
    return ViewDataBinding.<TabFileFragmentBinding>inflateInternal(inflater, R.layout.tab_file_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
