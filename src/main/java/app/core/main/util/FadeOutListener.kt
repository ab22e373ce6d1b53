package app.core.main.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Takes no more clicks on the view while it fades out over duration ms, and removes it from the
 * layout when the fade is over.
 */
class FadeOutListener(private val duration: Int, private val view: View) : AnimatorListenerAdapter() {

    private val hide = Runnable {
        view.visibility = View.GONE
        view.isEnabled = true
    }

    override fun onAnimationStart(animation: Animator) {
        view.isEnabled = false
        // Hidden by the time the fade is due to end, even if the end event is lost with a
        // cancelled animation.
        view.removeCallbacks(hide)
        view.postDelayed(hide, duration.toLong())
    }

    override fun onAnimationEnd(animation: Animator) {
        view.removeCallbacks(hide)
        hide.run()
    }
}
