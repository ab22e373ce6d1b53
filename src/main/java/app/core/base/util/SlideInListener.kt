package app.core.base.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For an animation of [duration] ms that slides [view] in: the view shows as the animation starts.
 */
class SlideInListener(private val duration: Long, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.translationY = 0f
    }

    override fun toString(): String = "SlideInListener(duration=$duration)"
}
