/*
 * Gives typed access to the views of ocr_result_activity and holds the OcrViewModel variable. The
 * inflate and bind overloads produce the concrete subclass the runtime maps to that layout,
 * forwarding DataBindingUtil's default component when none is given. The view model is written
 * through the abstract setViewModel, which the subclass implements so that it also flags a rebind,
 * and is read back through getViewModel. No view in the layout depends on it, so setting it
 * changes nothing on screen.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

/**
 * Data binding for the OCR result screen: a title bar, the fragment container that switches
 * between the normal and the full-screen result, and the action bar. OcrResultActivity wires the
 * buttons itself; the view model is only stored.
 */
public abstract class OcrResultActivityBinding extends ViewDataBinding {
  /**
   * Turns auto typesetting of the selected page on or off.
   */
  @NonNull
  public final AlphaTextView actionButton;

  @NonNull
  public final AlphaTextView copyButton;

  @NonNull
  public final AlphaTextView exportWordButton;

  /**
   * Switches between the normal and the full-screen result.
   */
  @NonNull
  public final AlphaTextView modeButton;

  @NonNull
  public final FrameLayout ocrResultContainer;

  /**
   * Switches between the normal and the full-screen result.
   */
  @NonNull
  public final TextView optionButton;

  @NonNull
  public final AlphaTextView shareButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView translateButton;

  /**
   * Assign this through setViewModel; writing the field directly skips the dirty flag and the
   * change notification that the subclass raises.
   */
  @Bindable
  public OcrViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, because it watches no observable field. The views
   * arrive in parameter order, not in layout order.
   */
  public OcrResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView actionButton, AlphaTextView copyButton, AlphaTextView exportWordButton,
      AlphaTextView modeButton, FrameLayout ocrResultContainer, TextView optionButton,
      AlphaTextView shareButton, TitleBar titleBar, AlphaTextView translateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.copyButton = copyButton;
    this.exportWordButton = exportWordButton;
    this.modeButton = modeButton;
    this.ocrResultContainer = ocrResultContainer;
    this.optionButton = optionButton;
    this.shareButton = shareButton;
    this.titleBar = titleBar;
    this.translateButton = translateButton;
  }

  /**
   * The subclass stores the value, flags it dirty, notifies property 11 and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable OcrViewModel viewModel);

  @Nullable
  public OcrViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static OcrResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OcrResultActivityBinding>inflateInternal(inflater, R.layout.ocr_result_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OcrResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OcrResultActivityBinding>inflateInternal(inflater, R.layout.ocr_result_activity, null, false, component);
  }

  public static OcrResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OcrResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for the view, so the view must be the root of
    // ocr_result_activity.
    return (OcrResultActivityBinding) bind(component, view, R.layout.ocr_result_activity);
  }
}
