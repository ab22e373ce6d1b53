/*
 * Holds the OcrViewModel variable for ocr_result_full_screen_fragment, a layout whose views are
 * reached through the root rather than through fields. The inflate and bind overloads return the
 * concrete subclass the runtime maps to that layout, forwarding DataBindingUtil's default
 * component when none is passed. The view model is written through the abstract setViewModel and
 * read back through getViewModel.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

/**
 * Data binding for the full-screen OCR text: one edit text bound both ways to the view model's
 * recognizedText. The edit text is bound by tag, so it has no field here.
 */
public abstract class OcrResultFullScreenFragmentBinding extends ViewDataBinding {
  @Bindable
  public OcrViewModel mViewModel;

  /**
   * Takes no views, because this binding exposes none as fields.
   */
  public OcrResultFullScreenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model is flagged and rebound.
   */
  public abstract void setViewModel(@Nullable OcrViewModel viewModel);

  @Nullable
  public OcrViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static OcrResultFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrResultFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with a root and false, the view
    // stays detached but gets the root's layout parameters.
    return ViewDataBinding.<OcrResultFullScreenFragmentBinding>inflateInternal(inflater, R.layout.ocr_result_full_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OcrResultFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrResultFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OcrResultFullScreenFragmentBinding>inflateInternal(inflater, R.layout.ocr_result_full_screen_fragment, null, false, component);
  }

  public static OcrResultFullScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OcrResultFullScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of ocr_result_full_screen_fragment for the cast to succeed.
    return (OcrResultFullScreenFragmentBinding) bind(component, view, R.layout.ocr_result_full_screen_fragment);
  }
}
