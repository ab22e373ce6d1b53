package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout;

/**
 * Holds the views of the work scan tab layout. All fields are final and annotated non-null.
 */
public final class TabScanFragmentWorkBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaImageView imageViewFirst;

    @NonNull
    public final AlphaImageView imageViewSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutThird;

    @NonNull
    public final AlphaImageView imageViewThird;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AlphaLinearLayout linearLayoutFourth;

    @NonNull
    public final AlphaImageView imageViewFourth;

    /**
     * imageViewSecond comes before linearLayoutSecond here. Same-typed arguments swapped by
     * mistake still compile.
     */
    public TabScanFragmentWorkBinding(@NonNull NestedScrollView rootView, @NonNull Space spacer,
        @NonNull AlphaLinearLayout linearLayoutFirst, @NonNull AlphaImageView imageViewFirst,
        @NonNull AlphaImageView imageViewSecond, @NonNull AlphaLinearLayout linearLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutThird, @NonNull AlphaImageView imageViewThird,
        @NonNull TextView titleText, @NonNull AlphaLinearLayout linearLayoutFourth,
        @NonNull AlphaImageView imageViewFourth) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.linearLayoutFirst = linearLayoutFirst;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.linearLayoutSecond = linearLayoutSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.imageViewThird = imageViewThird;
        this.titleText = titleText;
        this.linearLayoutFourth = linearLayoutFourth;
        this.imageViewFourth = imageViewFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
