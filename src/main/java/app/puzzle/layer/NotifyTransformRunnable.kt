/*
 * Sends the view's current transformInfo to its transform listener when run. It does nothing if no
 * listener is set.
 */
package app.puzzle.layer

import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView

class NotifyTransformRunnable(private val view: CanvasBitmapView) : Runnable {
    override fun run() {
        view.transformListener?.onTransform(view.transformInfo)
    }
}
