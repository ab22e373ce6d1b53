package app.core.base.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For a translation that slides a view out: the view stops taking taps when the slide starts and
 * is removed from the layout once the slide, [duration] ms long, is over.
 */
class SlideOutListener(private val duration: Long, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.isEnabled = false
        view.postDelayed({
            view.visibility = View.GONE
            view.isEnabled = true
        }, duration)
    }
}
