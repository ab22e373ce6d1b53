/*
 * Starts one highlight animation per sticker drag. mStickerBusy blocks repeats until the drag
 * ends, and the end of the drag also stops the running animator.
 */
package app.pdf.edit.observers

import com.cf.jgpdf.modules.pdf.PdfEditActivity
import com.cf.jgpdf.modules.pdf.view.StickerView

class StickerStateListener(private val activity: PdfEditActivity) : StickerView.OnStickerDragListener {
    override fun onStickerMove(downDir: Boolean) {
        // Later move events in the same drag are ignored.
        if (activity.mStickerBusy) return
        if (downDir) {
            // Moving down passes -1, and moving up passes 1.
            activity.startHighlightAnimation(-1)
        } else {
            activity.startHighlightAnimation(1)
        }
        activity.mStickerBusy = true
    }

    override fun onStickerEnd() {
        activity.mStickerBusy = false
        // The animator may be null if none was started, so the call is null-safe.
        activity.derivingAnimator?.cancel()
    }
}
