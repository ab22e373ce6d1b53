package app.core.main.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the view as its fade-in starts. The view takes no clicks until the fade of duration ms is
 * over, so the tap that opened it can't close it again at once.
 */
class FadeInListener(private val duration: Int, private val view: View) : AnimatorListenerAdapter() {

    private val enableClicks = Runnable { view.isEnabled = true }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        view.isEnabled = false
        view.removeCallbacks(enableClicks)
        view.postDelayed(enableClicks, duration.toLong())
    }

    override fun onAnimationCancel(animation: Animator) {
        view.removeCallbacks(enableClicks)
        view.isEnabled = true
    }
}
