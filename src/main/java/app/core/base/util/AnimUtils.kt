package app.core.base.util

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

/**
 * A fade-in and a fade-out, shared by the views of one screen. The duration is the system's
 * short animation time.
 */
class AnimUtils(context: Context) {

    private val animDuration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    val showAnim: Animation = AlphaAnimation(0f, 1f).apply {
        duration = animDuration
        interpolator = DecelerateInterpolator()
        fillAfter = true
    }

    val hideAnim: Animation = AlphaAnimation(1f, 0f).apply {
        duration = animDuration
        interpolator = DecelerateInterpolator()
        fillAfter = true
    }

    val primaryAnimation: Animation
        get() = showAnim

    val secondaryAnimation: Animation
        get() = hideAnim
}
