/*
 * Appends a ready list of bitmap layers to the canvas view's layers when run. relayout posts it to
 * the view.
 */
package app.puzzle.layer

import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView
import com.cf.jgpdf.modules.puzzle.core.layer.BitmapLayer

class AddLayersRunnable(private val view: CanvasBitmapView, private val layers: List<BitmapLayer>) : Runnable {
    override fun run() {
        view.layers.addAll(layers)
    }
}
