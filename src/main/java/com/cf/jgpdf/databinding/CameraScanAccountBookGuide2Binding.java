/*
 * Holds the root RelativeLayout of the second account book capture guide screen and returns it
 * from getRoot, the only view this binding exposes.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 记账本拍摄 指南 界面二
 */
public final class CameraScanAccountBookGuide2Binding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Keeps the given layout as is; nothing is looked up or inflated here.
     */
    public CameraScanAccountBookGuide2Binding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
