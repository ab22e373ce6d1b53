/*
 * Lays out one or more card images on a page scaled to the view width and draws a text watermark
 * over them. onMeasure sets the view's height from the paper model's aspect ratio and stores the
 * scale factor. onLayout then uses that factor to size each child to the card dimensions of the
 * current picture mode. setData rebuilds the children and applies the rotation for the picture
 * mode current at that moment, while setPageMode and setPicMode only store state and request a new
 * layout, so the mode should be set before the data.
 */
package com.cf.jgpdf.modules.imgprocessing.preview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import app.util.BitmapDecoder
import app.pdf.render.WatermarkRenderer
import com.cf.jgpdf.common.CredentialsModel
import com.cf.jgpdf.common.Mode.PictureMode
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.modules.photograph.PictureBean

class PuzzlePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var paperModel: PaperModel = PaperModel.D300.A4
    private var picMode: PictureMode = PictureMode.DEFAULT
    /**
     * Pixels per paper unit, written in onMeasure; it stays 1 until the first measure pass.
     */
    private var scale = 1f
    var watermarkText: String? = ""

    init {
        // a ViewGroup skips onDraw unless told otherwise, and onDraw draws the watermark
        setWillNotDraw(false)
    }

    /**
     * A failed decode still leaves an empty ImageView in place, so the child count always equals
     * the list size.
     */
    fun setData(picBean: ArrayList<PictureBean>) {
        removeAllViews()
        picBean.forEach {
            val imageView = ImageView(context)
            var degrees = it.cutShape.rotation
            when (picMode) {
                PictureMode.ID_CARD, PictureMode.BANK_CARD -> {
                    // For ID and bank cards a portrait crop is turned back a quarter turn; a
                    // landscape crop is turned only when its rotation is 90 or 270, e.g. 270
                    // becomes 180.
                    if (it.cutShape.fullPointHeight > it.cutShape.fullPointWidth) {
                        degrees -= 90
                    } else if (degrees % 360 == 90 || degrees % 360 == 270) {
                        degrees -= 90
                    }
                }
                else -> {
                }
            }
            addView(imageView)
            BitmapDecoder.decode(it.cutShape.editPath, PREVIEW_SIZE, PREVIEW_SIZE)?.let { bmp ->
                imageView.setImageBitmap(BitmapDecoder.rotate(bmp, degrees, bmp.width / 2f, bmp.height / 2f))
            }
        }
    }

    fun setPageMode(pageMode: PaperModel) {
        paperModel = pageMode
        // The scale depends on the paper width, so the view must be measured again, not just laid
        // out.
        requestLayout()
    }

    fun setPicMode(picMode: PictureMode) {
        if (this.picMode != picMode) {
            this.picMode = picMode
            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The save and restore pair keeps any transform or clip set while drawing the watermark
        // from leaking into later drawing.
        canvas.save()
        WatermarkRenderer.drawWatermark(canvas, watermarkText ?: "", height)
        canvas.restore()
    }

    /**
     * Children are placed but never measured; their size comes only from the card model times
     * scale.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childHeight: Int
            val childWidth: Int
            val left: Int
            val top: Int
            when (picMode) {
                PictureMode.ID_CARD -> {
                    childHeight = (CredentialsModel.D300.ID_CARD.height * scale).toInt()
                    childWidth = (CredentialsModel.D300.ID_CARD.width * scale).toInt()
                    // Each child sits in its own half of the view, with even gaps around it
                    val topSpacingLine = ((height / 2) - childHeight) / 3
                    left = (width - childWidth) / 2
                    // E.g. height 1000 and child height 400 give a spacing of 33, so the first
                    // card's top is 66 and the second's is 533, leaving about 67 pixels above,
                    // between and below.
                    top = (height / 2) * i + (2 - i) * topSpacingLine
                }
                PictureMode.BANK_CARD -> {
                    childHeight = (CredentialsModel.D300.BANK_CARD.height * scale).toInt()
                    childWidth = (CredentialsModel.D300.BANK_CARD.width * scale).toInt()
                    left = (width - childWidth) / 2
                    top = (height - childHeight) / 2
                }
                PictureMode.ACCOUNT_BOOK -> {
                    childHeight = (CredentialsModel.D300.RESIDENCE_BOOK.height * scale).toInt()
                    childWidth = (CredentialsModel.D300.RESIDENCE_BOOK.width * scale).toInt()
                    left = (width - childWidth) / 2
                    // A single residence-book page is centred; several are stacked the same way as
                    // ID cards.
                    top = if (childCount > 1) {
                        val topSpacingLine = ((height / 2) - childHeight) / 3
                        (height / 2) * i + (2 - i) * topSpacingLine
                    } else {
                        (height - childHeight) / 2
                    }
                }
                else -> {
                    childHeight = (CredentialsModel.D300.DEFAULT.height * scale).toInt()
                    childWidth = (CredentialsModel.D300.DEFAULT.width * scale).toInt()
                    left = (width - childWidth) / 2
                    top = (height - childHeight) / 2
                }
            }
            getChildAt(i).layout(left, top, left + childWidth, top + childHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent call supplies the width from the spec, and the height it picked is then
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // E.g. a paper model 2000 by 3000 units and a measured width of 1000 give a scale of 0.5
        // and a measured height of 1500.
        scale = width.toFloat() / paperModel.width
        val calculateHeight = (paperModel.height * scale).toInt()
        setMeasuredDimension(width, calculateHeight)
    }

    companion object {
        // the cards are decoded at about this size, enough for the on-screen preview
        private const val PREVIEW_SIZE = 1024
    }

}
