package com.cf.jgpdf.modules.signature.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The signature editor: the picture with the clip area over it ([clipCanvasView], also reached as
 * [editor]). The confirm button crops the clip area out of the picture.
 */
class SignaturePicEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val clipCanvasView: ClipCanvasView = ClipCanvasView(context)

    val editor: ClipCanvasView
        get() = clipCanvasView

    val imageView: ImageView
        get() = clipCanvasView.imageView

    init {
        addView(clipCanvasView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The scale that fits the picture into the view when turned by rotation degrees.
     */
    fun scaleFor(rotation: Int): Float = clipCanvasView.scaleFor(rotation)
}
