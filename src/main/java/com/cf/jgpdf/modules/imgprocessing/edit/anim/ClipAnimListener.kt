package com.cf.jgpdf.modules.imgprocessing.edit.anim

import android.view.animation.Animation
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView

/**
 * End of the cut animation: the frame shows again and the caller's end action runs.
 */
class ClipAnimListener(
    private val canvasView: QuadrangleCutView,
    private val onEnd: (Animation?) -> Unit
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        canvasView.showFrame = true
        onEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
