/*
 * Stores eleven views of a layout, the root included, as final fields for direct access. The root
 * is a NestedScrollView that getRoot returns as a View. The constructor only copies its arguments,
 * so the caller must have found every view beforehand; nothing here performs a lookup or checks
 * for null.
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

public final class TabScanFragmentLearnBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaImageView imageViewFirst;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutThird;

    @NonNull
    public final AlphaImageView imageViewSecond;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AlphaImageView imageViewThird;

    @NonNull
    public final AlphaLinearLayout linearLayoutFourth;

    @NonNull
    public final AlphaImageView imageViewFourth;

    public TabScanFragmentLearnBinding(@NonNull NestedScrollView rootView, @NonNull Space spacer,
        @NonNull AlphaLinearLayout linearLayoutFirst, @NonNull AlphaImageView imageViewFirst,
        @NonNull AlphaLinearLayout linearLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutThird, @NonNull AlphaImageView imageViewSecond,
        @NonNull TextView titleText, @NonNull AlphaImageView imageViewThird,
        @NonNull AlphaLinearLayout linearLayoutFourth, @NonNull AlphaImageView imageViewFourth) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.linearLayoutFirst = linearLayoutFirst;
        this.imageViewFirst = imageViewFirst;
        this.linearLayoutSecond = linearLayoutSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.imageViewSecond = imageViewSecond;
        this.titleText = titleText;
        this.imageViewThird = imageViewThird;
        this.linearLayoutFourth = linearLayoutFourth;
        this.imageViewFourth = imageViewFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as the rootView field, typed as View for the ViewBinding contract.
        return rootView;
    }
}
