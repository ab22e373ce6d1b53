/*
 * Shows the page-index label only while its animation runs.
 */
package app.pdf.edit.observers

import android.view.View
import android.view.animation.Animation
import com.cf.jgpdf.modules.pdf.PdfEditActivity

class PageIndexAnimListener(private val activity: PdfEditActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        activity.binding.pageIndex.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        // INVISIBLE keeps the label's layout space, so surrounding views do not shift when it
        // hides.
        activity.binding.pageIndex.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
