/*
 * Declares the two text views of the record title header and the bindable RecordTitleViewModel;
 * TalroTorRecordTitleBindingImpl fills these fields and writes the title and count into the views.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import record.RecordTitleViewModel;

public abstract class TalroTorRecordTitleBinding extends ViewDataBinding {
  public TalroTorRecordTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countView = countView;
  }

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  @Bindable
  public RecordTitleViewModel viewModel;
}
