/*
 * Abstract binding for the puzzle fragment layout. It holds ten views as final fields, set once by
 * the constructor: a zoomable recycler, watermark and option texts, recognize and option
 * containers, save text, crown image, title bar and an options row. It also carries a bindable
 * ImgPuzzleVM that the subclass binds to those views.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.imgprocessing.edit.view.zoom.ZoomRecyclerView;
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleVM;

public abstract class ImgFragmentPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout optLayout;

  @NonNull
  public final ZoomRecyclerView recyclerView;

  @NonNull
  public final AlphaTextView watermarkText;

  @NonNull
  public final AlphaTextView optionText;

  @NonNull
  public final TextView recognizeText;

  @NonNull
  public final AlphaRelativeLayout recognizeRoot;

  @NonNull
  public final AlphaRelativeLayout optionRoot;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ImageView saveVipCrown;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The field is public, but assigning it directly skips the subclass's setViewModel. No dirty bit
   * is set and no rebind is requested, so the views keep showing the old model.
   */
  @Bindable
  public ImgPuzzleVM mViewModel;

  public ImgFragmentPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optLayout, ZoomRecyclerView recyclerView, AlphaTextView watermarkText,
      AlphaTextView optionText, TextView recognizeText, AlphaRelativeLayout recognizeRoot,
      AlphaRelativeLayout optionRoot, TextView saveText, ImageView saveVipCrown,
      TitleBar titleBar) {
    // The subclass passes 2 here, one observable slot each for the item list and the watermark
    // text field.
    super(_bindingComponent, _root, _localFieldCount);
    this.optLayout = optLayout;
    this.recyclerView = recyclerView;
    this.watermarkText = watermarkText;
    this.optionText = optionText;
    this.recognizeText = recognizeText;
    this.recognizeRoot = recognizeRoot;
    this.optionRoot = optionRoot;
    this.saveText = saveText;
    this.saveVipCrown = saveVipCrown;
    // Every view reference is fixed here; none is reassigned later.
    this.titleBar = titleBar;
  }
}
