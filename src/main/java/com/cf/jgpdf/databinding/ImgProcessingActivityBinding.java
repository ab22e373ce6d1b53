/*
 * Holds the two frames of the image-processing activity layout, the root frame and the content
 * frame found inside it, and returns the root from getRoot.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.R;

public final class ImgProcessingActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flRoot;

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

  /**
   * Binds an inflated img_processing_activity: its root frame and the fragment frame inside it.
   */
  @NonNull
  public static ImgProcessingActivityBinding bind(@NonNull View rootView) {
    FrameLayout flContent = rootView.findViewById(R.id.img_flayout_root);
    // A missing content frame throws with the id's resource name, so the error says which view was
    // absent.
    if (flContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.img_flayout_root)));
    }
    // The root view itself must be a FrameLayout; any other type fails this cast.
    return new ImgProcessingActivityBinding((FrameLayout) rootView, flContent);
  }
}
