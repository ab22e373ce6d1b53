/*
 * Keeps fifteen views of a layout, the root included, as final fields so callers can use them
 * without repeated lookups. The root is a NestedScrollView returned by getRoot. The constructor
 * only assigns its arguments; finding the views and checking they exist is left to whoever builds
 * this object, so each one must be found before construction.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;

public final class TabScanFragmentHotNewBinding implements ViewBinding {

    /**
     * Kept with its concrete NestedScrollView type, while getRoot hands out the same object as a
     * plain View.
     */
    @NonNull
    public final NestedScrollView rootView;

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

    /**
     * The only container field here typed as a plain LinearLayout rather than an Alpha widget.
     */
    @NonNull
    public final LinearLayout plainLinearLayout;

    @NonNull
    public final AlphaImageView imageViewFifth;

    public TabScanFragmentHotNewBinding(@NonNull NestedScrollView rootView,
        @NonNull AlphaLinearLayout linearLayoutFirst, @NonNull AlphaImageView imageViewFirst,
        @NonNull AlphaRelativeLayout relativeLayoutFirst,
        @NonNull AlphaLinearLayout linearLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutThird, @NonNull AlphaImageView imageViewSecond,
        @NonNull AlphaLinearLayout linearLayoutFourth, @NonNull TextView titleText,
        @NonNull AlphaLinearLayout linearLayoutFifth, @NonNull AlphaImageView imageViewThird,
        @NonNull AlphaLinearLayout linearLayoutSixth, @NonNull AlphaImageView imageViewFourth,
        @NonNull LinearLayout plainLinearLayout, @NonNull AlphaImageView imageViewFifth) {
        this.rootView = rootView;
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
        this.plainLinearLayout = plainLinearLayout;
        this.imageViewFifth = imageViewFifth;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root, the NestedScrollView given at construction.
        return rootView;
    }
}
