package app.main.core.modules.convert.anim

import android.animation.ValueAnimator
import com.cf.jgpdf.modules.talrotor.view.CircleTickView

/**
 * Draws the circle of a CircleTickView as far as the animated fraction (0..1).
 */
class LoadingUpdateListener(private val view: CircleTickView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.circleProgress = animation.animatedValue as Float
        view.invalidate()
    }
}
