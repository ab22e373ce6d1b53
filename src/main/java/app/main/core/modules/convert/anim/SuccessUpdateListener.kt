package app.main.core.modules.convert.anim

import android.animation.ValueAnimator
import com.cf.jgpdf.modules.talrotor.view.CircleTickView

/**
 * Draws the tick of a CircleTickView as far as the animated fraction (0..1), once its circle is
 * closed.
 */
class SuccessUpdateListener(private val view: CircleTickView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.successProgress = animation.animatedValue as Float
        view.invalidate()
    }
}
