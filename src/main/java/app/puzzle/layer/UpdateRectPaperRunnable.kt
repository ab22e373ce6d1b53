/*
 * Updates the view's paper rectangle and paper model when run. relayout posts it after it fits the
 * paper.
 */
package app.puzzle.layer

import android.graphics.RectF
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView

class UpdateRectPaperRunnable(private val view: CanvasBitmapView, private val rect: RectF, private val paper: PaperModel) : Runnable {
    override fun run() {
        // set copies the values into the view's own rectangle, so the two do not share the rect
        // object afterwards.
        view.paperRect.set(rect)
        view.paperModel = paper
    }
}
