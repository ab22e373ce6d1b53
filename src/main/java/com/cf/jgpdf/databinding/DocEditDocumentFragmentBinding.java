/*
 * Declares typed handles for the views of the document edit fragment's layout and one
 * DocumentViewModel slot. The generated subclass DocEditDocumentFragmentBindingImpl evaluates the
 * binding expressions. inflate builds the binding through ViewDataBinding.inflateInternal, which
 * picks the concrete class for R.layout.doc_edit_document_fragment; that class's constructor then
 * passes the views it located into this constructor. Callers set the view model through
 * setViewModel, and the subclass reads its LiveData and click commands each time it rebinds.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel;

public abstract class DocEditDocumentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveFileName;

  @NonNull
  public final AlphaRelativeLayout backContainer;

  @NonNull
  public final View dashLine;

  @NonNull
  public final RecyclerView docRecyclerview;

  @NonNull
  public final TextView docSelectAllText;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView imgPdfPreview;

  @NonNull
  public final TextView imgSaveToAlbum;

  @NonNull
  public final TextView imgShare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgTxtOcrResult;

  @NonNull
  public final TextView imgTxtRecognize;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final View line;

  @NonNull
  public final AlphaRelativeLayout puzzleEntrance;

  @NonNull
  public final FrameLayout puzzleEntranceTips;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ImageView imgTxtSelect;

  @NonNull
  public final ImageView imgSort;

  @Bindable
  public DocumentViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field. The subclass takes them from its mapped
   * bindings array by index, so the argument order must match the parameter list here.
   * _localFieldCount sizes the array of observable slots that the superclass keeps.
   */
  public DocEditDocumentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView archiveFileName, AlphaRelativeLayout backContainer,
      View dashLine, RecyclerView docRecyclerview, TextView docSelectAllText,
      ConstraintLayout rootConstraintLayout, TextView imgPdfPreview, TextView imgSaveToAlbum,
      TextView imgShare, ImageView imgBack, TextView imgTxtOcrResult, TextView imgTxtRecognize,
      ImageView imgMore, View line, AlphaRelativeLayout puzzleEntrance,
      FrameLayout puzzleEntranceTips, TextView titleText, TextView emptyHint,
      ImageView imgTxtSelect, ImageView imgSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveFileName = archiveFileName;
    this.backContainer = backContainer;
    this.dashLine = dashLine;
    this.docRecyclerview = docRecyclerview;
    this.docSelectAllText = docSelectAllText;
    this.rootConstraintLayout = rootConstraintLayout;
    this.imgPdfPreview = imgPdfPreview;
    this.imgSaveToAlbum = imgSaveToAlbum;
    this.imgShare = imgShare;
    this.imgBack = imgBack;
    this.imgTxtOcrResult = imgTxtOcrResult;
    this.imgTxtRecognize = imgTxtRecognize;
    this.imgMore = imgMore;
    this.line = line;
    this.puzzleEntrance = puzzleEntrance;
    this.puzzleEntranceTips = puzzleEntranceTips;
    this.titleText = titleText;
    this.emptyHint = emptyHint;
    this.imgTxtSelect = imgTxtSelect;
    this.imgSort = imgSort;
  }

  /**
   * Implemented by the subclass, which also marks the view model dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DocumentViewModel viewModel);

  @Nullable
  public DocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DocEditDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself. The default component from DataBindingUtil is used.
    return ViewDataBinding.<DocEditDocumentFragmentBinding>inflateInternal(inflater, R.layout.doc_edit_document_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
