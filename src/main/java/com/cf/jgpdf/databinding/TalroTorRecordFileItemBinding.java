/*
 * Declares the view references for one record file row and the bindable item view model. A
 * subclass passes in the layout's views and its observable slot count, and it writes
 * mItemViewModel when that variable is set.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import record.RecordItemViewModel;

public abstract class TalroTorRecordFileItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View clickArea;
        /**
         * Written by setItemViewModel in the implementation, which then schedules a rebind.
         */
        @Bindable
        public RecordItemViewModel mItemViewModel;
    public TalroTorRecordFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView iconView
        , ProgressBar progressBar
        , TextView nameText
        , TextView infoText
        , View clickArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.infoText = infoText;
        this.clickArea = clickArea;
    }
}
