package app.base.common.ui.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs a function when an animator ends (also after a cancel, which ends it too).
 */
class AnimatorEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
