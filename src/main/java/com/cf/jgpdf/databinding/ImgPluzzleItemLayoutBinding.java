/*
 * Declares the views of a PDF item layout and holds the PdfItemEditVM it shows. The concrete
 * subclass passes the found views to the constructor and reads mItemVM when it rebinds.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.modules.pdf.view.PdfImgView;

import app.pdf.edit.PdfItemEditVM;

public abstract class ImgPluzzleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PdfImgView pdfImageView;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setItemVM, which also marks the binding dirty. A direct assignment
   * triggers no rebind.
   */
  @Bindable
  public PdfItemEditVM mItemVM;

  /**
   * Each view argument goes into its matching final field. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public ImgPluzzleItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackground, ImageView ivCheck, LinearLayout llContainer,
      PdfImgView pdfImageView, RelativeLayout rlWatermark, TextView tvLogo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivCheck = ivCheck;
    this.llContainer = llContainer;
    this.pdfImageView = pdfImageView;
    this.rlWatermark = rlWatermark;
    this.tvLogo = tvLogo;
    this.tvTitle = tvTitle;
  }
}
