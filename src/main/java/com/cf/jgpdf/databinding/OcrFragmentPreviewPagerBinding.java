/*
 * Gives typed access to the single PhotoView of the ocr_fragment_preview_pager layout. The inflate
 * overloads inflate that layout and the bind overloads wrap an existing root view of it. Both
 * return the concrete subclass the runtime maps to the layout, and the overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Data binding for one page of the OCR preview pager: a zoomable, rotatable photo view. The
 * layout has no variables; OcrPreviewPagerFragment loads the image into it.
 */
public abstract class OcrFragmentPreviewPagerBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ocrIvContent;

  /**
   * The concrete class calls this with the view it found in slot 1 of its bindings array.
   */
  public OcrFragmentPreviewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ocrIvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrIvContent = ocrIvContent;
  }

  @NonNull
  public static OcrFragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrFragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through the data binding runtime, so the result is the binding
    // rather than the bare view. root and attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<OcrFragmentPreviewPagerBinding>inflateInternal(inflater, R.layout.ocr_fragment_preview_pager, root, attachToRoot, component);
  }

  @NonNull
  public static OcrFragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OcrFragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<OcrFragmentPreviewPagerBinding>inflateInternal(inflater, R.layout.ocr_fragment_preview_pager, null, false, component);
  }

  public static OcrFragmentPreviewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OcrFragmentPreviewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (OcrFragmentPreviewPagerBinding) bind(component, view, R.layout.ocr_fragment_preview_pager);
  }
}
