/*
 * Exposes a single TextView, tabText, which getRoot also returns as the binding's root.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraScanTabItemBinding implements ViewBinding {

    @NonNull
    public TextView tabText;

    @NonNull
    @Override
    public View getRoot() {
        return this.tabText;
    }
}
