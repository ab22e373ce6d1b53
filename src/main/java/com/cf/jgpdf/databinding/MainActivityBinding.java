package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds fixed view references for the main screen, with no variables and no rebinding.
 */
public final class MainActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AlphaImageView iconImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View separatorView;

    /**
     * Arguments come in a different order from the field declarations, and every one must be
     * non-null.
     */
    public MainActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull TabLayout tabLayout,
            @NonNull View separatorView, @NonNull AlphaImageView iconImage) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.separatorView = separatorView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
