package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaLinearLayout;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;

/**
 * Holds the views of the new scan tab layout. divider is typed only as View.
 */
public final class TabScanNewFragmentBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutFirst;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutSecond;

    @NonNull
    public final AlphaLinearLayout linearLayoutFirst;

    @NonNull
    public final AlphaLinearLayout linearLayoutSecond;

    @NonNull
    public final AlphaImageView imageView;

    @NonNull
    public final AlphaRelativeLayout relativeLayoutThird;

    /**
     * Three AlphaRelativeLayout and two AlphaLinearLayout parameters sit side by side, so their
     * order must match the callers.
     */
    public TabScanNewFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
        @NonNull AlphaRelativeLayout relativeLayoutFirst,
        @NonNull AlphaRelativeLayout relativeLayoutSecond,
        @NonNull AlphaLinearLayout linearLayoutFirst,
        @NonNull AlphaLinearLayout linearLayoutSecond, @NonNull AlphaImageView imageView,
        @NonNull AlphaRelativeLayout relativeLayoutThird) {
        this.rootView = rootView;
        this.divider = divider;
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.relativeLayoutSecond = relativeLayoutSecond;
        this.linearLayoutFirst = linearLayoutFirst;
        this.linearLayoutSecond = linearLayoutSecond;
        this.imageView = imageView;
        this.relativeLayoutThird = relativeLayoutThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
