package app.core.main.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Makes the view visible when its show animation starts; a cancelled animation leaves it fully
 * shown in place.
 */
class ShowAnimListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
        view.alpha = 1f
        view.translationY = 0f
    }
}
