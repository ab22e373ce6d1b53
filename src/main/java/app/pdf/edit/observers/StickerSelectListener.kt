/*
 * Keeps the visible stickers in sync with the sticker view's selection events.
 */
package app.pdf.edit.observers

import com.cf.jgpdf.modules.pdf.PdfEditActivity
import com.cf.jgpdf.modules.pdf.view.StickerView

class StickerSelectListener(private val activity: PdfEditActivity) : StickerView.OnStickerSelectListener {
    override fun onSelected(resId: Int) {
        // The id is removed from all stickers before the visible set is updated with it.
        activity.removeStickerFromAll(resId)
        activity.updateVisibleStickers(resId)
    }

    override fun onCleared() {
        // The no-argument update runs when the selection is cleared.
        activity.updateVisibleStickers()
    }
}
