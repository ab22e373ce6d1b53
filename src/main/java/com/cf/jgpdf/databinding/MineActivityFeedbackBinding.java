/*
 * Declares the feedback screen's view fields for a layout with no bound variables: a title bar,
 * text views, an arrow image, two text inputs and a commit button. A subclass passes the views in
 * through the constructor. inflate creates the layout detached through the default binding
 * component and casts the result to this type.
 */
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

public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvServiceQq;

  @NonNull
  public final TextView tvFeedbackTip1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EditText etFeedbackMsg;

  @NonNull
  public final TextView tvFeedbackTip2;

  @NonNull
  public final EditText etFeedbackContact;

  @NonNull
  public final AlphaTextView tvFeedbackCommit;

  /**
   * This order must match the order the implementation passes views in. etFeedbackContact and
   * etFeedbackMsg are both EditText, so a swap would not be caught by the casts.
   */
  public MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackContact, EditText etFeedbackMsg, TitleBar titleBar,
      ImageView ivArrow, AlphaTextView tvFeedbackCommit, TextView tvFeedbackTip1,
      TextView tvFeedbackTip2, TextView tvServiceQq) {
    // Only the component, root and local field count go to ViewDataBinding; the views are kept
    // here as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackContact = etFeedbackContact;
    this.etFeedbackMsg = etFeedbackMsg;
    this.titleBar = titleBar;
    this.ivArrow = ivArrow;
    this.tvFeedbackCommit = tvFeedbackCommit;
    this.tvFeedbackTip1 = tvFeedbackTip1;
    this.tvFeedbackTip2 = tvFeedbackTip2;
    this.tvServiceQq = tvServiceQq;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast relies on the binding created for mine_activity_feedback being a subclass of this
    // type.
    return (MineActivityFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_feedback, null, false, DataBindingUtil.getDefaultComponent());
  }

}
