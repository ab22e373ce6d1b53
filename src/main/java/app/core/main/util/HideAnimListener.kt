package app.core.main.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Removes the view from the layout once its hide animation is over, and puts it back in its
 * resting place for the next show.
 */
class HideAnimListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.translationY = 0f
    }
}
