package app.core.base.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For an animation of [duration] ms that slides [view] out: the view is gone once the animation
 * ends, and back in its place for the next slide in.
 */
class SlideOutListener(private val duration: Long, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationY = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }

    override fun toString(): String = "SlideOutListener(duration=$duration)"
}
