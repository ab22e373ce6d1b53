/*
 * Wraps a guide layout whose only exposed view is its RelativeLayout root. getRoot returns that
 * root exactly as it was passed to the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraScanIdCardGuide2Binding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public CameraScanIdCardGuide2Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
