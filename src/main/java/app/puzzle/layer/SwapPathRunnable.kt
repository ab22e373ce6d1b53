/*
 * Swaps the decorator's text to the given path, keeping the previous text in lastText, and redraws
 * the view.
 */
package app.puzzle.layer

import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView

class SwapPathRunnable(private val view: CanvasBitmapView, private val path: String) : Runnable {
    override fun run() {
        // Running it twice with the same path leaves lastText equal to that path.
        view.decorator.lastText = view.decorator.text
        view.decorator.text = path
        view.invalidate()
    }
}
