/*
 * Declares the binding type for one page-preview item. It holds the preview image and page label
 * views and a bindable ObservableBoolean that subclasses apply through setSelected. The static
 * inflate method inflates R.layout.pdf_preview_item_layout through ViewDataBinding with the
 * default binding component and casts the result to this type, so that layout must map to a
 * subclass of it.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

public abstract class PdfPreviewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView pageLabel;

  @Bindable
  public ObservableBoolean mSelected;

  public PdfPreviewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, TextView pageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.pageLabel = pageLabel;
  }

  /**
   * The implementation in this package stores the flag in mSelected, registers it for change
   * callbacks and schedules a rebind.
   */
  public abstract void setSelected(@Nullable ObservableBoolean selected);

  @NonNull
  public static PdfPreviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (PdfPreviewItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pdf_preview_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
