package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaTextView;

/**
 * 银行卡拍摄 指南 界面一
 */
public final class CameraScanBankCardGuide1Binding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AlphaTextView actionText;

    @NonNull
    public final TextView titleText;

    public CameraScanBankCardGuide1Binding(@NonNull FrameLayout rootLayout, @NonNull AlphaTextView actionText,
                                           @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
