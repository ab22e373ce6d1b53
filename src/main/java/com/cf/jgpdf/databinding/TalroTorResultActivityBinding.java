/*
 * Holds the views of the conversion result screen and the bindable ResultViewModel, and the
 * subclass constructor locates every view and passes it in. Of these,
 * TalroTorResultActivityBindingImpl writes only cancelButton, txtFileName, txtFilePath and
 * txtFileSize. The progress, tick, container and other button views are exposed for code outside
 * the binding to drive.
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

import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel;
import com.cf.jgpdf.modules.talrotor.view.CircleProgress;
import com.cf.jgpdf.modules.talrotor.view.CircleTickView;

public abstract class TalroTorResultActivityBinding extends ViewDataBinding {
  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the base class how
   * many observable slots the subclass will register, and the result screen subclass passes 2.
   */
  public TalroTorResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView cancelButton, AlphaTextView humanConvertButton, AlphaTextView previewButton,
      AlphaTextView shareButton, LinearLayout convertedContainer, CircleTickView convertedView,
      LinearLayout convertingContainer, CircleProgress convertingView,
      RelativeLayout descContainer, ImageView imgTargetFile, RelativeLayout progressContainer,
      TitleBar titleBar, TextView txtConvertState, TextView txtFileName, TextView txtFilePath,
      TextView txtFileSize, TextView txtGoToRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.humanConvertButton = humanConvertButton;
    this.previewButton = previewButton;
    this.shareButton = shareButton;
    this.convertedContainer = convertedContainer;
    this.convertedView = convertedView;
    this.convertingContainer = convertingContainer;
    this.convertingView = convertingView;
    this.descContainer = descContainer;
    this.imgTargetFile = imgTargetFile;
    this.progressContainer = progressContainer;
    this.titleBar = titleBar;
    this.txtConvertState = txtConvertState;
    this.txtFileName = txtFileName;
    this.txtFilePath = txtFilePath;
    this.txtFileSize = txtFileSize;
    this.txtGoToRecord = txtGoToRecord;
  }

  @NonNull
  public final AlphaTextView cancelButton;

  @NonNull
  public final AlphaTextView humanConvertButton;

  @NonNull
  public final AlphaTextView previewButton;

  @NonNull
  public final AlphaTextView shareButton;

  @NonNull
  public final LinearLayout convertedContainer;

  @NonNull
  public final CircleTickView convertedView;

  @NonNull
  public final LinearLayout convertingContainer;

  @NonNull
  public final CircleProgress convertingView;

  @NonNull
  public final RelativeLayout descContainer;

  @NonNull
  public final ImageView imgTargetFile;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtConvertState;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtFilePath;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final TextView txtGoToRecord;

  /**
   * Written by setViewModel in the subclass, which also sets a dirty bit and requests a rebind;
   * assigning this field directly marks nothing dirty.
   */
  @Bindable
  public ResultViewModel viewModel;
}
