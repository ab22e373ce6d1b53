package app.core.base.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For a translation that slides a view in: the view is shown when the slide starts and takes
 * taps once the slide, [duration] ms long, is over.
 */
class SlideInListener(private val duration: Long, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, duration)
    }
}
