/*
 * Bundles the root FrameLayout of the first bank card capture guide with two child views, an
 * AlphaTextView and a TextView, so callers reach them as fields instead of searching the tree;
 * getRoot returns the frame.
 */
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
    public final AlphaTextView cameraScanTxtMakeNow;

    @NonNull
    public final TextView commonScanPrivacyTip;

    /**
     * All three references are stored exactly as passed and cannot change later, since every field
     * is final.
     */
    public CameraScanBankCardGuide1Binding(@NonNull FrameLayout rootLayout, @NonNull AlphaTextView cameraScanTxtMakeNow,
                                           @NonNull TextView commonScanPrivacyTip) {
        this.rootLayout = rootLayout;
        this.cameraScanTxtMakeNow = cameraScanTxtMakeNow;
        this.commonScanPrivacyTip = commonScanPrivacyTip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
