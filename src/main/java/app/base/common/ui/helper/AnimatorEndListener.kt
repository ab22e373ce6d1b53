package app.base.common.ui.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs block when the animation ends (also after a cancel, which ends it).
 */
class AnimatorEndListener(private val block: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        block()
    }
}
