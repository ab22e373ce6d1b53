/*
 * Minimal ViewBinding implementation with no fields or state; getRoot is its only member.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagepickerActivityCameraBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
