/*
 * Holds the root FrameLayout of the document scan guide and returns it from getRoot; it exposes no
 * other view.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 文档扫描指引
 */
public final class CameraScanFileScanGuideBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Keeps the given frame exactly as passed, in a final field.
     */
    public CameraScanFileScanGuideBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
