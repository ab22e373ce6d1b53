/*
 * Holds the views of an ID card guide layout, all supplied by the caller: a FrameLayout root, an
 * AlphaTextView hint and a TextView tip.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaTextView;

public final class CameraScanIdCardGuide1Binding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AlphaTextView hintText;

    @NonNull
    public final TextView tipText;

    /**
     * Stores the views exactly as given, and getRoot returns rootView.
     */
    public CameraScanIdCardGuide1Binding(@NonNull FrameLayout rootView,
            @NonNull AlphaTextView hintText,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.tipText = tipText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
