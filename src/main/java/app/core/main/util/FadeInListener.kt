package app.core.main.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For an alpha animation that fades a view in: the view is shown when the animation starts and
 * takes taps again once the fade, [duration] ms long, is over.
 */
class FadeInListener(private val duration: Long, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, duration)
    }
}
