/*
 * Declares the OCR preview screen's views and a bindable OcrPreviewVM that layout expressions can
 * read. The views are a ViewPager2, a title bar, a RelativeLayout and several TextViews.
 * setViewModel is left for a subclass to implement. inflate creates the layout detached through
 * the default binding component.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel.OcrPreviewVM;

public abstract class OcrActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSaveToAlbum;

  @NonNull
  public final RelativeLayout ocrTxtEdit;

  @NonNull
  public final TextView tvPdfPreview;

  @NonNull
  public final TextView ocrTxtRotation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 imgViewpager;

  @NonNull
  public final TextView ocrTxtRecognize;

  @Bindable
  public OcrPreviewVM viewModel;

  public OcrActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 imgViewpager, TextView tvPdfPreview, RelativeLayout ocrTxtEdit,
      TextView tvSaveToAlbum, TitleBar titleBar, TextView ocrTxtRotation,
      TextView ocrTxtRecognize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewpager = imgViewpager;
    this.tvPdfPreview = tvPdfPreview;
    this.ocrTxtEdit = ocrTxtEdit;
    this.tvSaveToAlbum = tvSaveToAlbum;
    this.titleBar = titleBar;
    this.ocrTxtRotation = ocrTxtRotation;
    this.ocrTxtRecognize = ocrTxtRecognize;
  }

  /**
   * Abstract here; the concrete binding decides how the model is stored and what gets rebound.
   */
  public abstract void setViewModel(@Nullable OcrPreviewVM viewModel);

  @NonNull
  public static OcrActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return (OcrActivityPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ocr_activity_preview, null, false, DataBindingUtil.getDefaultComponent());
  }

}
