/*
 * Empties a CanvasBitmapView: recycles each layer's bitmap and any cached border icon, then drops
 * the selection and the layer list.
 */
package com.cf.jgpdf.modules.puzzle.core

internal class ClearLayerAction(private val view: CanvasBitmapView): () -> Unit {
    override fun invoke() {
        with(view) {
            layers.forEach { layer ->
                if (!layer.bitmap.isRecycled) {
                    layer.bitmap.recycle()
                }
                layer.borderLayer?.let { drawer ->
                    drawer.background?.apply {
                        if (!isRecycled) {
                            recycle()
                            // Nulling the icon makes onDraw decode a new one later.
                            drawer.background = null
                        }
                    }
                }
            }
            selectedLayer = null
            layers.clear()
        }
    }
}
