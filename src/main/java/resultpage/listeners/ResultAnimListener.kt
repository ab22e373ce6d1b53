/*
 * Listens to the success animation on the result page. Only the end callback acts, calling
 * convertedHandle on the activity. Start, repeat and cancel are only logged.
 */
package resultpage.listeners

import android.animation.Animator
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import app.util.Logger

class ResultAnimListener(private val activity: ResultPageActivity) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        Logger.log("animation", "onAnimationRepeat")
    }

    /**
     * Fires when the set built by ProgressObserver finishes, starting the post-conversion step.
     */
    override fun onAnimationEnd(animation: Animator?) {
        activity.convertedHandle()
    }

    override fun onAnimationCancel(animation: Animator?) {
        Logger.log("animation", "onAnimationCancel")
    }

    override fun onAnimationStart(animation: Animator?) {
        Logger.log("animation", "onAnimationStart")
    }

}
