/*
 * Holds references to the four controls of the tab file bottom panel, a select-all button and the
 * rename, move and delete containers, filled once by TabFileLayoutFileControllerBindingImpl. The
 * fragment binding obtains it through its include of this layout.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.common.ui.widget.AlphaFrameLayout;

public abstract class TabFileLayoutFileControllerBinding extends ViewDataBinding {
  @NonNull
  public final Button tabfileBtnSelectAll;

  @NonNull
  public final AlphaFrameLayout tabfileFramelayoutRename;

  @NonNull
  public final AlphaFrameLayout tabfileFramelayoutMove;

  @NonNull
  public final AlphaFrameLayout tabfileFramelayoutDelete;

  /**
   * Views arrive already cast from the mapped slot array; the subclass passes 0 for
   * _localFieldCount because nothing is observed.
   */
  public TabFileLayoutFileControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button tabfileBtnSelectAll, AlphaFrameLayout tabfileFramelayoutRename,
      AlphaFrameLayout tabfileFramelayoutMove, AlphaFrameLayout tabfileFramelayoutDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabfileBtnSelectAll = tabfileBtnSelectAll;
    this.tabfileFramelayoutRename = tabfileFramelayoutRename;
    this.tabfileFramelayoutMove = tabfileFramelayoutMove;
    this.tabfileFramelayoutDelete = tabfileFramelayoutDelete;
  }
}
