// Stand-in for the PhotoView image view (a fork of com.github.chrisbanes:PhotoView, not served),
// written from what the app calls: ocr_fragment_preview_pager shows a page in it, and the OCR
// preview rotates it by quarter turns with setRotationBy(90, true) while isMatrixAnimating is false.
package com.github.chrisbanes.photoview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private boolean matrixAnimating;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** True while a rotation started with animate = true is running. */
    public boolean isMatrixAnimating() {
        return matrixAnimating;
    }

    /** Turns the shown image by degrees more, at once or over a short animation. */
    public void setRotationBy(float degrees, boolean animate) {
        if (!animate) {
            setRotation(getRotation() + degrees);
            return;
        }
        matrixAnimating = true;
        animate().rotationBy(degrees).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                matrixAnimating = false;
                animate().setListener(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                matrixAnimating = false;
            }
        });
    }
}
