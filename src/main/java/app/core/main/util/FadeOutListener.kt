package app.core.main.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * For an alpha animation that fades a view out: the view stops taking taps when the fade starts
 * and is removed from the layout once the fade, [duration] ms long, is over.
 */
class FadeOutListener(private val duration: Long, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.isEnabled = false
        view.postDelayed({
            view.visibility = View.GONE
            view.isEnabled = true
        }, duration)
    }
}
