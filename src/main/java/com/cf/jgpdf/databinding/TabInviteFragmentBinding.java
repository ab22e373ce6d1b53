/*
 * Holds references to the views of the invite tab layout: header, rule and guide text, the invite
 * code and notice lines, a RecyclerView, and the copy, share, VIP, action, cancel and confirm
 * buttons. It also carries an InviteVM view model as a bindable variable whose setter a subclass
 * supplies. inflate creates the layout detached from any parent, so callers attach the returned
 * root themselves.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.HtmlTextView;
import com.cf.jgpdf.modules.invitevip.viewmode.InviteVM;

public abstract class TabInviteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView inviteActRule;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView inviteFreeDay;

  @NonNull
  public final TextView inviteGuide;

  @NonNull
  public final AlphaTextView copyButton;

  @NonNull
  public final RecyclerView rvFrdLayout;

  @NonNull
  public final AlphaTextView shareButton;

  @NonNull
  public final AlphaTextView vipButton;

  /**
   * The account's invite code, which the copy actions copy.
   */
  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final AlphaTextView actionButton;

  @NonNull
  public final AlphaTextView cancelButton;

  /**
   * The scrolling notice line (who got VIP lately); it scrolls while selected.
   */
  @NonNull
  public final HtmlTextView tvNotice;

  @NonNull
  public final AlphaTextView confirmButton;

  @Bindable
  public InviteVM mViewModel;

  /**
   * Parameters arrive in the order the subclass passes them from its slot array; _localFieldCount
   * sizes the observable slots the base class tracks.
   */
  public TabInviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backImage, TextView inviteActRule, ImageView iconImage,
      LinearLayout buttonContainer, ConstraintLayout rootLayout, TextView inviteFreeDay,
      TextView inviteGuide, AlphaTextView copyButton, RecyclerView rvFrdLayout,
      AlphaTextView shareButton, AlphaTextView vipButton, TextView tvExchangeCode,
      AlphaTextView actionButton, AlphaTextView cancelButton, HtmlTextView tvNotice,
      AlphaTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.inviteActRule = inviteActRule;
    this.iconImage = iconImage;
    this.buttonContainer = buttonContainer;
    this.rootLayout = rootLayout;
    this.inviteFreeDay = inviteFreeDay;
    this.inviteGuide = inviteGuide;
    this.copyButton = copyButton;
    this.rvFrdLayout = rvFrdLayout;
    this.shareButton = shareButton;
    this.vipButton = vipButton;
    this.tvExchangeCode = tvExchangeCode;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.tvNotice = tvNotice;
    this.confirmButton = confirmButton;
  }

  @Nullable
  public InviteVM getViewModel() {
    // Returns whatever field value setViewModel left, possibly null.
    return mViewModel;
  }

  /**
   * Abstract so the generated subclass can store the model and schedule a rebind of the views that
   * read it.
   */
  public abstract void setViewModel(@Nullable InviteVM viewModel);

  @NonNull
  public static TabInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's layout attributes are not resolved against a
    // container, and with attachToRoot false the caller must add the root view to its own
    // hierarchy.
    return ViewDataBinding.<TabInviteFragmentBinding>inflateInternal(inflater, R.layout.tab_invite_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
