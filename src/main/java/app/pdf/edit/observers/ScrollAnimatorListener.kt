/*
 * Scrolls the edit root vertically on every animator frame by ten times the given step.
 */
package app.pdf.edit.observers

import android.animation.ValueAnimator
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class ScrollAnimatorListener(
    private val activity: PdfEditActivity,
    private val scrollStep: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The scroll is relative and adds up per frame. For example, with a step of -1, each
        // update moves -10 px.
        activity.binding.pdfEditRoot.scrollBy(0, scrollStep * 10)
    }
}
