/*
 * Holds direct references to fourteen views of a layout, the root included, so callers reach each
 * one as a field instead of looking it up. The root is a NestedScrollView and getRoot returns it.
 * The constructor only stores what it is given; nothing here inflates or finds views, so whatever
 * creates this object must supply every view already found.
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
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;

public final class TabScanFragmentHotBinding implements ViewBinding {

    /**
     * The same object getRoot returns, kept with its NestedScrollView type for callers that need
     * scrolling methods.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaImageView imageViewFirst;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutFirst;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutThird;

    @NonNull
    public final AlphaImageView imageViewSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutFourth;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AlphaLinearLayout linearLayoutFifth;

    @NonNull
    public final AlphaImageView imageViewThird;

    @NonNull
    public final AlphaLinearLayout linearLayoutSixth;

    @NonNull
    public final AlphaImageView imageViewFourth;

    public TabScanFragmentHotBinding(@NonNull NestedScrollView rootView, @NonNull Space spacer,
        @NonNull AlphaLinearLayout linearLayoutFirst, @NonNull AlphaImageView imageViewFirst,
        @NonNull AlphaRelativeLayout relativeLayoutFirst,
        @NonNull AlphaLinearLayout linearLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutThird, @NonNull AlphaImageView imageViewSecond,
        @NonNull AlphaLinearLayout linearLayoutFourth, @NonNull TextView titleText,
        @NonNull AlphaLinearLayout linearLayoutFifth, @NonNull AlphaImageView imageViewThird,
        @NonNull AlphaLinearLayout linearLayoutSixth, @NonNull AlphaImageView imageViewFourth) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.linearLayoutFirst = linearLayoutFirst;
        this.imageViewFirst = imageViewFirst;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.linearLayoutSecond = linearLayoutSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.imageViewSecond = imageViewSecond;
        this.linearLayoutFourth = linearLayoutFourth;
        this.titleText = titleText;
        this.linearLayoutFifth = linearLayoutFifth;
        this.imageViewThird = imageViewThird;
        this.linearLayoutSixth = linearLayoutSixth;
        this.imageViewFourth = imageViewFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the NestedScrollView given to the constructor, typed as View to satisfy
        // ViewBinding.
        return rootView;
    }
}
