/*
 * Holds direct references to the scan guide layout's root frame and two of its child views. The
 * views are found elsewhere and passed to the constructor, and getRoot returns the frame.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaTextView;

/**
 * A view binding class for the layout resource R.layout.camera_scan_account_book_guide1.
 */
public final class CameraScanAccountBookGuide1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AlphaTextView cameraScanTxtMakeNow;

  @NonNull
  public final TextView commonScanPrivacyTip;

  /**
   * Stores the given views as they are; the constructor performs no lookups or null checks.
   */
  public CameraScanAccountBookGuide1Binding(@NonNull FrameLayout rootLayout,
      @NonNull AlphaTextView cameraScanTxtMakeNow, @NonNull TextView commonScanPrivacyTip) {
    this.rootLayout = rootLayout;
    this.cameraScanTxtMakeNow = cameraScanTxtMakeNow;
    this.commonScanPrivacyTip = commonScanPrivacyTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
