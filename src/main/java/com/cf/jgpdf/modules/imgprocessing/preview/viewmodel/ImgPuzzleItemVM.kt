/*
 * Builds one printable page from a list of pictures and saves it as JPEG files. savePuzzleImage
 * makes a white page bitmap of the paper model's size. It calls loadScaledBitmap for every picture
 * to rotate it and shrink it into a card-sized box, then places each one by a layout chosen from
 * the grandparent view model's picture mode. The page is written once before and once after the
 * footer logo and watermark are drawn, and both paths are stored on curBean.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF
import android.view.View
import app.pdf.render.WatermarkRenderer
import app.util.Clock
import app.common.CurrentFile
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.util.BitmapDecoder
import app.base.image.loader.resize.ImageResizer
import com.cf.jgpdf.common.CredentialsModel
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.PaperModel
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.WaterMarkInfoEx
import com.cf.jgpdf.modules.photograph.PictureBean
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

/**
 * curBean receives the output paths, while pictureBeans supplies the pictures that are drawn, in
 * list order.
 */
class ImgPuzzleItemVM(
    val curBean: PictureBean,
    val pictureBeans: ArrayList<PictureBean>,
    @JvmField val parentVM: ImgPuzzleVM
) : BaseViewModel() {
    val paperModel: PaperModel = PaperModel.D300.A4
    @JvmField val outputDir: String = CurrentFile.outputDir
    /**
     * Every click posts true to the parent's toggleEvent; the clicked view is not used.
     */
    @JvmField val itemClickCommand: ClickCommand<View> = ClickCommand(object : ClickHandler<View> {
        override fun onClick(view: View) {
            parentVM.toggleEvent.postValue(true)
        }
    })

    /**
     * Returns the picture fitted inside reqWidth by reqHeight with its aspect ratio kept, or null
     * when the rotated bitmap is invalid. The smaller ratio is used so neither side overflows: a
     * 2000x1000 bitmap in a 1000x800 box gives min(0.5, 0.8) = 0.5 and a 1000x500 result.
     */
    fun loadScaledBitmap(pictureBean: PictureBean, reqWidth: Int, reqHeight: Int): Bitmap? {
        var bitmap =
            ImageResizer.resize(pictureBean.cutShape.editPath, ImageResizer.DEF_REQPIXELS)
        var rotation = pictureBean.cutShape.rotation
        // ID and bank cards get their rotation corrected by a quarter turn
        if (parentVM.parentVM.pictureMode == Mode.PictureMode.ID_CARD || parentVM.parentVM.pictureMode == Mode.PictureMode.BANK_CARD) {
            // A portrait crop always loses a quarter turn, and a landscape crop loses one only
            // when its rotation is 90 or 270 modulo 360. Kotlin's % keeps the sign, so a rotation
            // of -90 gives -90 and is left unchanged.
            if (pictureBean.cutShape.fullPointHeight > pictureBean.cutShape.fullPointWidth) {
                rotation -= 90
            } else {
                if (rotation % 360 == 90 || rotation % 360 == 270) {
                    rotation -= 90
                }
            }
        }
        // Rotates about the bitmap centre; a rotation of zero skips making another bitmap.
        if (rotation != 0) {
            bitmap = BitmapDecoder.rotate(
                bitmap,
                rotation,
                bitmap.width / 2f,
                bitmap.height / 2f
            )
        }
        val scale = min(
            (reqWidth.toFloat()) / (bitmap.width.toFloat()),
            (reqHeight.toFloat()) / (bitmap.height.toFloat())
        )
        val width = (bitmap.width * scale).toInt()
        val height = (bitmap.height * scale).toInt()

        return if (BitmapDecoder.isInvalid(bitmap)) null else {
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }

    /**
     * Assigns new names from Clock.newId to curBean.title and, only when waterMarkInfo exists, to
     * its noWaterMarkPath; the files are written at the end.
     */
    fun savePuzzleImage() {
        curBean.title =
            CurrentFile.watermarkDir + File.separator + Clock.newId() + ".jpg"
        curBean.waterMarkInfo?.noWaterMarkPath =
            CurrentFile.noWatermarkDir + File.separator + Clock.newId() + "_no_watermark.jpg"
        val bitmap: Bitmap =
            Bitmap.createBitmap(
                paperModel.width,
                paperModel.height,
                Bitmap.Config.RGB_565
            )
        val canvas: Canvas = Canvas(bitmap)
        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas, including
        // the ones the watermark renderer uses.
        canvas.setDrawFilter(
            PaintFlagsDrawFilter(
                0,
                Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
            )
        )
        val paint: Paint = Paint()
        paint.setAntiAlias(true)
        paint.setFilterBitmap(true)
        // RGB_565 has no alpha, so the page is filled white to give the margins a known colour.
        canvas.drawColor(Color.WHITE)

        for (i in pictureBeans.indices) {
            val destF = RectF()
            val bitmap1: Bitmap?
            // the layout depends on the position of the picture mode
            when (parentVM.parentVM.pictureMode.ordinal) {
                1 -> {
                    val reqWidth = CredentialsModel.D300.ID_CARD.width
                    val reqHeight = CredentialsModel.D300.ID_CARD.height
                    bitmap1 = loadScaledBitmap(pictureBeans[i], reqWidth, reqHeight)
                    // Stacks cards in the two page halves. With a page height of 3508 and a card
                    // height of 1000, spacing = (1754 - 1000) / 3 = 251, so i = 0 starts at 502
                    // and i = 1 starts at 1754 + 251 = 2005.
                    val spacing = (bitmap.getHeight() / 2 - bitmap1!!.getHeight()) / 3
                    destF.left =
                        ((bitmap.getWidth() - bitmap1.getWidth()) / 2).toFloat()
                    destF.top = (bitmap.getHeight() / 2 * i + (2 - i) * spacing).toFloat()
                }

                2 -> {
                    val reqWidth: Int = CredentialsModel.D300.RESIDENCE_BOOK.width
                    val reqHeight: Int = CredentialsModel.D300.RESIDENCE_BOOK.height
                    bitmap1 = loadScaledBitmap(pictureBeans[i], reqWidth, reqHeight)
                    val left = (bitmap.getWidth() - bitmap1!!.getWidth()) / 2
                    var top = (bitmap.getHeight() - bitmap1.getHeight()) / 2
                    // A single residence-book picture stays centred, and two or more use the same
                    // half-page stacking as the ID-card case.
                    if (pictureBeans.size > 1) {
                        val sp = (bitmap.getHeight() / 2 - bitmap1.getHeight()) / 3
                        top = bitmap.getHeight() / 2 * i + (2 - i) * sp
                    }
                    destF.left = left.toFloat()
                    destF.top = top.toFloat()
                }

                // Bank cards and the default case are centred on the page both horizontally and
                // vertically.
                4 -> {
                    val reqWidth: Int = CredentialsModel.D300.BANK_CARD.width
                    val reqHeight: Int = CredentialsModel.D300.BANK_CARD.height
                    bitmap1 = loadScaledBitmap(pictureBeans[i], reqWidth, reqHeight)
                    destF.left =
                        ((bitmap.getWidth() - bitmap1!!.getWidth()) / 2).toFloat()
                    destF.top =
                        ((bitmap.getHeight() - bitmap1.getHeight()) / 2).toFloat()
                }

                else -> {
                    val reqWidth: Int = CredentialsModel.D300.DEFAULT.width
                    val reqHeight: Int = CredentialsModel.D300.DEFAULT.height
                    bitmap1 = loadScaledBitmap(pictureBeans[i], reqWidth, reqHeight)
                    destF.left =
                        ((bitmap.getWidth() - bitmap1!!.getWidth()) / 2).toFloat()
                    destF.top =
                        ((bitmap.getHeight() - bitmap1.getHeight()) / 2).toFloat()
                }
            }
            // Right and bottom come from the scaled size, so drawBitmap with a null source copies
            // the whole bitmap with no further scaling.
            destF.bottom = destF.top + bitmap1!!.getHeight()
            destF.right = destF.left + bitmap1.getWidth()
            canvas.drawBitmap(bitmap1, null, destF, paint)
        }
        var outputStream: FileOutputStream
        val waterMarkInfo: WaterMarkInfoEx? = curBean.waterMarkInfo
        // The copy without logo and watermark is written first, because both are then drawn onto
        // the same page bitmap. No such file is written when waterMarkInfo is null.
        if (waterMarkInfo != null) {
            outputStream =
                FileOutputStream(waterMarkInfo.noWaterMarkPath)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
            } finally {
                outputStream.close()
            }
        }

        // The parent's showWatermark value is passed on for the footer logo, and a null watermark
        // text becomes an empty string.
        WatermarkRenderer.drawFooterLogo(
            canvas,
            parentVM.showWatermark.get(),
            bitmap.getHeight()
        )
        WatermarkRenderer.drawWatermark(
            canvas,
            parentVM.watermarkText.get() ?: "",
            bitmap.getHeight()
        )
        // The watermarked page goes to curBean.title at JPEG quality 50, like the other copy, and
        // the finally block closes the stream even if compression throws.
        outputStream =
            FileOutputStream(curBean.title)
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
        } finally {
            outputStream.close()
        }
    }
}
