/*
 * Gives typed access to eleven views of a layout, the root included, each held in a final field.
 * The root is a NestedScrollView, and getRoot returns it. Construction only copies references, so
 * every view must already have been found by the caller; no lookup or null check happens in this
 * class.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout;

public final class TabScanFragmentLifeBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AlphaImageView imageViewFirst;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaImageView imageViewSecond;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaImageView imageViewThird;

    @NonNull
    public final AlphaImageView imageViewFourth;

    @NonNull
    public final AlphaLinearLayout linearLayoutThird;

    @NonNull
    public final AlphaLinearLayout linearLayoutFourth;

    public TabScanFragmentLifeBinding(@NonNull NestedScrollView rootView, @NonNull Space spacer,
        @NonNull AlphaImageView imageViewFirst, @NonNull AlphaLinearLayout linearLayoutFirst,
        @NonNull AlphaImageView imageViewSecond, @NonNull TextView titleText,
        @NonNull AlphaLinearLayout linearLayoutSecond, @NonNull AlphaImageView imageViewThird,
        @NonNull AlphaImageView imageViewFourth, @NonNull AlphaLinearLayout linearLayoutThird,
        @NonNull AlphaLinearLayout linearLayoutFourth) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.imageViewFirst = imageViewFirst;
        this.linearLayoutFirst = linearLayoutFirst;
        this.imageViewSecond = imageViewSecond;
        this.titleText = titleText;
        this.linearLayoutSecond = linearLayoutSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.linearLayoutThird = linearLayoutThird;
        this.linearLayoutFourth = linearLayoutFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the NestedScrollView stored at construction, widened to View.
        return rootView;
    }
}
