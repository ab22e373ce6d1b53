/*
 * Holds the root RelativeLayout of the second business license capture guide screen and returns it
 * from getRoot as its single view reference.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 营业执照拍摄 指南 界面二
 */
public final class CameraScanBusinessLicenseGuide2Binding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Stores the passed layout unchanged; no views are looked up here.
     */
    public CameraScanBusinessLicenseGuide2Binding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
