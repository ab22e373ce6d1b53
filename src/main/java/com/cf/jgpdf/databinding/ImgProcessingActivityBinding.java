package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Activity view binding with two frames. flRoot is what getRoot returns.
 */
public final class ImgProcessingActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * Both frames are required; flRoot becomes the binding's root view.
   */
  public ImgProcessingActivityBinding(@NonNull FrameLayout flRoot,
      @NonNull FrameLayout flContent) {
    this.flRoot = flRoot;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return flRoot;
  }
}
