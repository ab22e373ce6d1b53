/*
 * Holds typed references to the puzzle screen's title bar, content container and page-size
 * container, and has no bindable variables. The constructor only stores the views that the
 * subclass resolves from the layout.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.common.ui.widget.TitleBar;

public abstract class PuzzleActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout pageSizeContainer;

  @NonNull
  public final TitleBar titleBar;

  public PuzzleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout pageSizeContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pageSizeContainer = pageSizeContainer;
    this.titleBar = titleBar;
  }
}
