/*
 * Declares the view references for one picture row, including a thumbnail view inside a frame, and
 * the bindable ArchiveItemViewModel for that row. A subclass passes the views and its observable
 * slot count to the constructor, which hands the count on to ViewDataBinding.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import record.ArchiveItemViewModel;

public abstract class TalroTorRecordPicItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final FrameLayout thumbFrame;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View clickArea;
        @Bindable
        public ArchiveItemViewModel mPicItem;
    public TalroTorRecordPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView thumbView
        , FrameLayout thumbFrame
        , TextView nameText
        , TextView infoText
        , View clickArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.thumbView = thumbView;
        this.thumbFrame = thumbFrame;
        this.nameText = nameText;
        this.infoText = infoText;
        this.clickArea = clickArea;
    }
}
