/*
 * Holds the views of a title bar layout: a ConstraintLayout root, three AlphaImageView icons, an
 * AlphaTextView action and a TextView title. Callers reach each view through its public final
 * field and the root through getRoot.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;

public final class CommonTitleBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlphaTextView actionText;

    @NonNull
    public final AlphaImageView centerIcon;

    @NonNull
    public final AlphaImageView leftIcon;

    @NonNull
    public final AlphaImageView rightIcon;

    @NonNull
    public final TextView titleText;

    /**
     * The arguments come in a different order from the field declarations: the left, center and
     * right icons, then the action text, then the title. The three icons share a type, so passing
     * them in the wrong order still compiles.
     */
    public CommonTitleBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlphaImageView leftIcon,
            @NonNull AlphaImageView centerIcon,
            @NonNull AlphaImageView rightIcon,
            @NonNull AlphaTextView actionText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
