/*
 * Decodes an image file into a BitmapLayer for the puzzle canvas. Callers set frameRect,
 * paperRatio and categoryId first; loadLayer reads the image bounds, decides whether to turn the
 * picture 90 degrees to match the frame's orientation, decodes a downscaled RGB_565 bitmap, and
 * pairs it with a LayerModel built from CanvasModelManager's models for the category.
 */
package app.puzzle.layer

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.util.DisplayMetrics
import app.puzzle.layer.model.LayerModel
import com.cf.jgpdf.modules.puzzle.core.CanvasModelManager
import com.cf.jgpdf.modules.puzzle.core.layer.BitmapLayer
import java.io.File

class BitmapLayerLoader {
    var scratchRect = RectF()
    var frameRect = RectF()
    var paperRatio = 1f
    var categoryId = -1
    var rotated = false

    @Throws(Exception::class)
    fun loadLayer(imageFile: File): BitmapLayer {
        //请求源文件参数
        val filePath = imageFile.absolutePath
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the size
        // check below costs no memory.
        BitmapFactory.decodeFile(filePath, option)
        if (option.outWidth > 0 && option.outHeight > 0) {
            //标识是否以相反方向生成Bitmap
            rotated = if (categoryId < 100) {
                //frameRect与图片方向不一致时需要旋转
                val xOrientation = frameRect.width() > frameRect.height()
                val yOrientation = frameRect.width() < frameRect.height()
                val xBitmapStraight = option.outWidth < option.outHeight
                val yBitmapStraight = option.outWidth > option.outHeight
                // A 1200x800 frame with a 600x900 image gives true; a square frame or a square
                // image never rotates.
                xOrientation && xBitmapStraight || yOrientation && yBitmapStraight
            } else {
                false
            }
            //加载Bitmap
            val path = imageFile.absolutePath
            option.inPreferredConfig = Bitmap.Config.RGB_565
            option.inDensity = Resources.getSystem().displayMetrics.densityDpi
            // Density is the device dpi, floored at 160, against a target of 160, so a 480 dpi
            // device decodes at one third size.
            if (option.inDensity < DisplayMetrics.DENSITY_DEFAULT) {
                option.inDensity = DisplayMetrics.DENSITY_DEFAULT
            }
            option.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT
            option.inScaled = true
            option.inJustDecodeBounds = false
            val src = BitmapFactory.decodeFile(path, option)
            val bitmap = if (rotated) {
                Matrix().run {
                    postRotate(90f)
                    // The source is recycled once the rotated copy exists, so only the returned
                    // bitmap stays usable.
                    Bitmap.createBitmap(src, 0, 0, src.width, src.height, this, true).also {
                        if (!src.isRecycled)
                            src.recycle()
                    }
                }
            } else src
            //生成LayerModel
            val canvasModel = CanvasModelManager.instance.getCanvasModel(categoryId)
            val imageModel = CanvasModelManager.instance.getImageModel(categoryId)
            val layerModel = LayerModel(
                categoryId,
                canvasModel,
                imageModel,
                imageFile.absolutePath,
                frameRect,
                paperRatio,
                rotated
            )
            //生成Layer
            return BitmapLayer(
                bitmap,
                layerModel
            )
        }
        // Reached when the bounds decode reports no size, as for a non-image file.
        throw Exception("Error Occur While Decoding Image File")
    }
}
