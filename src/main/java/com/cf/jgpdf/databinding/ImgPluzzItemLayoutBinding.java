/*
 * Declares the views of a puzzle item layout and holds the ImgPuzzleItemVM it shows. The concrete
 * subclass finds the views, passes them to the constructor, and reads mViewModel whenever it
 * rebinds.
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

import com.cf.jgpdf.modules.imgprocessing.preview.PuzzlePreview;
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleItemVM;

public abstract class ImgPluzzItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PuzzlePreview puzzleView;

  @NonNull
  public final RelativeLayout rlWatermark;

  @NonNull
  public final TextView tvWatermarkText;

  /**
   * Set through the subclass's setViewModel, which also marks the binding dirty. Assigning the
   * field directly triggers no rebind.
   */
  @Bindable
  public ImgPuzzleItemVM mViewModel;

  /**
   * Each view argument is stored as given into the final field of the same name. _localFieldCount
   * is passed unchanged to ViewDataBinding.
   */
  public ImgPluzzItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, ImageView ivCheck, LinearLayout llContainer,
      PuzzlePreview puzzleView, RelativeLayout rlWatermark, TextView tvWatermarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivCheck = ivCheck;
    this.llContainer = llContainer;
    this.puzzleView = puzzleView;
    this.rlWatermark = rlWatermark;
    this.tvWatermarkText = tvWatermarkText;
  }
}
