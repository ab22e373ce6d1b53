/*
 * Holds the root RelativeLayout of the second bank card capture guide screen and returns it from
 * getRoot, its only view reference.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 银行卡拍摄 指南 界面二
 */
public final class CameraScanBankCardGuide2Binding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Stores the given layout unchanged; this class does no inflation of its own.
     */
    public CameraScanBankCardGuide2Binding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
