/*
 * Holds a bitmap and its cut shape and asks vpController to lay the bitmap out inside the view,
 * inset by fixed margins. It declares no drawing of its own.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import app.main.core.modules.imgedit.cut.control.ClipTransform
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx

open class CutView : View {
    var bitmap: Bitmap? = null
    var shape: CutShapeEx = CutShapeEx()
    var leftrightSpace = 0f
    var topbottomSpace = 0f

    var vpController: ClipTransform = ClipTransform()

    constructor(context: Context, attributSet: AttributeSet?) : super(context, attributSet) {
        initDefaultSpace()
    }

    constructor(context: Context) : super(context) {
        initDefaultSpace()
    }

    constructor(context: Context, attributSet: AttributeSet?, defStyleAttr: Int) : super(context, attributSet, defStyleAttr) {
        initDefaultSpace()
    }

    fun initDefaultSpace() {
        val resources = context.resources
        val density = resources.displayMetrics.density
        // The margins are 30dp across and 40dp down, converted to pixels. At density 2 this gives
        // 60px and 80px.
        leftrightSpace = 15.toFloat() * 2.0f * density
        topbottomSpace = 20.toFloat() * 2.0f * density
    }

    fun setCutData(shape: CutShapeEx, bitmap: Bitmap) {
        this.shape = shape
        this.bitmap = bitmap
        // Clears the adjusted flag so a freshly loaded shape counts as unadjusted when the
        // next-step check reads it.
        shape.adjustChanged = false
        // Uses the current view size, which is 0 before the first layout pass.
        layoutCut(width, height)
        this.postInvalidate()
    }


    fun layoutCut(VpWidth: Int, VpHeight: Int) {
        // Layout is skipped until a bitmap is set.
        if (bitmap != null) {
            vpController.layout(VpWidth, VpHeight, bitmap!!.width, bitmap!!.height, shape.rotation, leftrightSpace, topbottomSpace)
        }
    }
}
