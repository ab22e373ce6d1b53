package com.cf.jgpdf.driver;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's side of a SurfaceView: the window gives it a surface once it is attached, shown and laid
 * out, as Android does before drawing, so its holder's callbacks hear surfaceCreated and surfaceChanged
 * (the holder's format, the view's width and height), surfaceChanged again when the view's size changes,
 * and surfaceDestroyed when it is hidden or detached. Robolectric's holder keeps the callbacks.
 */
@Implements(SurfaceView.class)
public class ShadowHostSurfaceView extends ShadowSurfaceView {

    private boolean created;
    private int width;
    private int height;
    private final ViewTreeObserver.OnPreDrawListener onPreDraw = () -> {
        update();
        return true;
    };

    @Implementation
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        realView.getViewTreeObserver().addOnPreDrawListener(onPreDraw);
    }

    @Implementation
    protected void onDetachedFromWindow() {
        realView.getViewTreeObserver().removeOnPreDrawListener(onPreDraw);
        if (created) {
            destroy();
        }
        reflector(SurfaceViewReflector.class, realView).onDetachedFromWindow();
    }

    private void update() {
        boolean shown = realView.getWindowVisibility() == View.VISIBLE && realView.getVisibility() == View.VISIBLE
                && realView.getWidth() > 0 && realView.getHeight() > 0;
        if (created && !shown) {
            destroy();
        } else if (shown && (!created || width != realView.getWidth() || height != realView.getHeight())) {
            FakeSurfaceHolder holder = getFakeSurfaceHolder();
            if (!created) {
                created = true;
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
            width = realView.getWidth();
            height = realView.getHeight();
            holder.emitSurfaceChanged(holder.getRequestedFormat(), width, height);
        }
    }

    private void destroy() {
        created = false;
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceDestroyed(holder);
        }
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        void onDetachedFromWindow();
    }
}
