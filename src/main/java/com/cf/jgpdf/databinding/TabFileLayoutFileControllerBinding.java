package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.common.ui.widget.AlphaFrameLayout;

/**
 * Views of the file controller bar: select-all, then rename, move and delete. It is used as slot 1
 * of tab_file_fragment, where the parent observes it as local field 0.
 */
public abstract class TabFileLayoutFileControllerBinding extends ViewDataBinding {
  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final AlphaFrameLayout renameLayout;

  @NonNull
  public final AlphaFrameLayout moveLayout;

  @NonNull
  public final AlphaFrameLayout deleteLayout;

  public TabFileLayoutFileControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button selectAllButton, AlphaFrameLayout renameLayout,
      AlphaFrameLayout moveLayout, AlphaFrameLayout deleteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = selectAllButton;
    this.renameLayout = renameLayout;
    this.moveLayout = moveLayout;
    this.deleteLayout = deleteLayout;
  }
}
