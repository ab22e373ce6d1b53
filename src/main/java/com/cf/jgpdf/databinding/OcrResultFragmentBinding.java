/*
 * Gives typed access to the pager, the pager container and the editor container of
 * ocr_result_fragment. It also holds the OcrViewModel variable, which the two-way text binding
 * reads and writes. The inflate and bind overloads return the concrete subclass for that layout,
 * forwarding DataBindingUtil's default component when none is passed. The view model must be set
 * through setViewModel, so the subclass marks it dirty and rebinds the editor text.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

/**
 * Data binding for the OCR result page: the image pager above and the text editor below, each in
 * a container that OcrResultFragment sizes. The editor is bound both ways to recognizedText.
 */
public abstract class OcrResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @Bindable
  public OcrViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount: one slot, for the observed recognizedText
   * LiveData.
   */
  public OcrResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout editContainer, ViewPager viewPager, FrameLayout viewPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContainer = editContainer;
    this.viewPager = viewPager;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * On the next rebind the subclass re-reads recognizedText and re-registers its observer; passing
   * null leaves the editor showing no text.
   */
  public abstract void setViewModel(@Nullable OcrViewModel viewModel);

  @Nullable
  public OcrViewModel getViewModel() {
    // Null until setViewModel is called. The subclass's inverse listener reads this field, so
    // edits are dropped while it is null.
    return mViewModel;
  }

  @NonNull
  public static OcrResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OcrResultFragmentBinding>inflateInternal(inflater, R.layout.ocr_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OcrResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the root view itself.
    return ViewDataBinding.<OcrResultFragmentBinding>inflateInternal(inflater, R.layout.ocr_result_fragment, null, false, component);
  }

  public static OcrResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OcrResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of ocr_result_fragment for the cast to hold.
    return (OcrResultFragmentBinding) bind(component, view, R.layout.ocr_result_fragment);
  }
}
