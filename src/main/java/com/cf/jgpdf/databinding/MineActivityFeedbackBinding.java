package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;

/**
 * Base for the feedback screen binding. The view fields are fixed at construction.
 */
public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView serviceQqText;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final TextView tipTwoText;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final AlphaTextView commitButton;

  /**
   * This order must match the order the implementation passes views in. contactEdit and
   * messageEdit are both EditText, so a swap would not be caught by the casts.
   */
  public MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactEdit, EditText messageEdit, TitleBar titleBar,
      ImageView arrowImage, AlphaTextView commitButton, TextView tipOneText,
      TextView tipTwoText, TextView serviceQqText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.messageEdit = messageEdit;
    this.titleBar = titleBar;
    this.arrowImage = arrowImage;
    this.commitButton = commitButton;
    this.tipOneText = tipOneText;
    this.tipTwoText = tipTwoText;
    this.serviceQqText = serviceQqText;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached; the caller places the root.
    return (MineActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_feedback, null, false, DataBindingUtil.getDefaultComponent());
  }

}
