/*
 * Turns a stored picture into a cropped, adjusted bitmap and writes the results into the work
 * directory. processPicture decodes the picture, then detects or reuses the crop quadrangle held
 * in the bean's cut shape. It either keeps the whole image or warps the quadrangle through
 * cropByShape, and both paths call saveEditedImage, which points the cut shape's edit path at a
 * fresh timestamped JPEG. The cut shape is shared, mutable state: its points, rotation and edit
 * paths are changed here and read by later calls. enhanceBitmap and the two synchronized helpers
 * apply scanner adjustments and keep the input bitmap when the scanner returns null.
 */
package app.crop.imaging

import android.graphics.Bitmap
import android.graphics.PointF
import app.util.Clock
import app.common.CurrentFile
import app.util.Logger
import app.base.image.loader.resize.ImageResizer
import app.imaging.ThumbnailCompressor
import app.util.AppContextHolder
import app.util.BitmapDecoder
import app.common.device.DeviceUtils
import app.util.file.FileManager
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.scan.core.Scanner
import com.cf.scan.img.utils.ImageProcessUtils
import java.io.File

object ScanImageProcessor {

    /**
     * 取出原图并按编辑标注裁剪
     */
    fun processPicture(bean: PictureBean): Bitmap? {
        val cutShape = bean.cutShape
        // 无编辑标注
        if (!cutShape.hasValue()) {
            val originalBmp = decodePicture(bean) ?: return null
            cutShape.rotation = BitmapDecoder.readRotation(bean.title)
            val points = detectQuadrangle(originalBmp)
            cutShape.setPoints(points, originalBmp.width, originalBmp.height)
            // 选择全部 保存原图
            return if (cutShape.isSelectAll) {
                saveEditedImage(cutShape, originalBmp)
                originalBmp
            } else {
                // The screen-bounded decode is freed and the file is decoded again with
                // ImageResizer.decodeFile for the crop. cropByShape then rescales the stored
                // points to that bitmap.
                originalBmp.recycle()
                cropByShape(
                    ImageResizer.decodeFile(bean.title) ?: return null, cutShape
                )
            }

        } else {
            // The shape already holds points, so no detection runs. With select-all, the decoded
            // bitmap is saved as the edit image and returned.
            if (cutShape.isSelectAll)
                return decodePicture(bean)?.also {
                    saveEditedImage(cutShape, it)
                }
            else
                return cropByShape(
                    ImageResizer.decodeFile(bean.title)
                        ?: return null, cutShape
                )
        }
    }

    /**
     * Requests a decode bounded by twice the screen size, for example 2160 by 3840 on a 1080 by
     * 1920 screen.
     */
    fun decodePicture(bean: PictureBean): Bitmap = ImageResizer.decodeBitmap(
        AppContextHolder.getContext(), bean.title,
        DeviceUtils.getInstance().screenWidth * 2, DeviceUtils.getInstance().screenHeight * 2
    )

    /**
     * The edit JPEG and its thumbnail share one timestamp, so their names match. The thumbnail is
     * compressed from the edit file just written, so that save must come first. Old files are
     * deleted before their paths are replaced.
     */
    fun saveCropResult(newBitmap: Bitmap, bean: PictureBean) {
        val since = Clock.idGenerator.now()
        // 保存裁剪图
        FileManager.deleteFile(bean.cutShape.editPath)

        bean.cutShape.editPath =
            CurrentFile.workDir + File.separator + since + "_edit.jpg"

        val t1 = Clock.idGenerator.now()
        ImageProcessUtils.saveBitmap(newBitmap, bean.cutShape.editPath)
        Logger.log("test-lg", "保存裁剪图耗时 ${Clock.idGenerator.now() - t1}")
        // 保存缩略图
        FileManager.deleteFile(bean.cutShape.editThumbnailPath)
        bean.cutShape.editThumbnailPath =
            CurrentFile.workDir + File.separator + since + "_thumbnail.jpg"

        val t2 = Clock.idGenerator.now()
        ThumbnailCompressor.compress(
            bean.cutShape.editPath,
            bean.cutShape.editThumbnailPath,
            1024, 1080, 1920
        )
        Logger.log("test-lg", "压缩裁剪图耗时 ${Clock.idGenerator.now() - t2}")
    }

    /**
     * The order is saturation (driven by the contrast value), then brightness, then sharpening.
     * Each step keeps the previous bitmap when it yields null.
     */
    fun enhanceBitmap(inputBitmap: Bitmap, bean: PictureBean): Bitmap {
        val cutShape = bean.cutShape
        var newBitmap = inputBitmap
        // 饱和度设置
        newBitmap = Scanner.saturationImage(newBitmap, cutShape.contrast) ?: newBitmap
        // 亮度设置
        newBitmap = adjustBrightness(newBitmap, cutShape.luminance)
        // 锐化
        newBitmap = Scanner.sharpenImage(newBitmap, cutShape.refined) ?: newBitmap

        return newBitmap
    }

    /**
     * Returns eight floats in the order top-left, top-right, bottom-left, bottom-right, each as x
     * then y. With no detection it falls back to the corners, for example 0,0,800,0,0,600,800,600
     * for an 800 by 600 bitmap.
     */
    fun detectQuadrangle(originalBmp: Bitmap): FloatArray {
        return Scanner.getQuadrangle(originalBmp)?.let {
            floatArrayOf(
                it.topLeft.x, it.topLeft.y,
                it.topRight.x, it.topRight.y,
                it.bottomLeft.x, it.bottomLeft.y,
                it.bottomRight.x, it.bottomRight.y
            )
        } ?: run {
            // nothing found: the whole picture
            val w = originalBmp.width.toFloat()
            val h = originalBmp.height.toFloat()
            floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h)
        }
    }

    fun cropByShape(originalBmp: Bitmap, shape: CutShapeEx): Bitmap {
        val since = Clock.idGenerator.now()

        // Stored points refer to the shape's full-point size, and these ratios map them onto this
        // bitmap. For example, a 1000-wide reference on a 2000-wide bitmap doubles every x.
        val xRatio = originalBmp.width.toFloat() / shape.fullPointWidth
        val yRatio = originalBmp.height.toFloat() / shape.fullPointHeight
        val croppedBmp = shape.toPoints().also {
            // Even indices are x values and are scaled by xRatio; odd indices are y values and are
            // scaled by yRatio.
            if (8 == it.size) {
                it[0] *= xRatio
                it[1] *= yRatio
                it[2] *= xRatio
                it[3] *= yRatio
                it[4] *= xRatio
                it[5] *= yRatio
                it[6] *= xRatio
                it[7] *= yRatio
            }
        }.let {
            // If the transform yields null, the uncropped bitmap is saved and returned instead.
            Scanner.getTransformed(
                originalBmp,
                Scanner.Quadrangle(
                    PointF(it[0], it[1]),
                    PointF(it[2], it[3]),
                    PointF(it[4], it[5]),
                    PointF(it[6], it[7])
                )
            ) ?: originalBmp
        }

        val t0 = Clock.idGenerator.now()
        Logger.log("test-lg", "" + (t0 - since))

        saveEditedImage(shape, croppedBmp)

        Logger.log("test-lg", "保存裁剪图耗时 ${Clock.idGenerator.now() - t0}")

        return croppedBmp
    }

    /**
     * The previous edit file is removed before editPath is replaced with a new timestamped name in
     * the work directory.
     */
    fun saveEditedImage(cutShape: CutShapeEx, croppedBitmap: Bitmap) {
        // 保存裁剪图
        FileManager.deleteFile(cutShape.editPath)

        cutShape.editPath =
            CurrentFile.workDir + File.separator + Clock.idGenerator.now() + "_edit.jpg"

        ImageProcessUtils.saveBitmap(croppedBitmap, cutShape.editPath)
    }

    /**
     * Both helpers lock the ScanImageProcessor object, so filter and brightness calls from
     * different threads run one at a time.
     */
    @Synchronized
    fun applyFilter(bitmap: Bitmap, filter: Scanner.FilterType): Bitmap {
        return Scanner.filter(bitmap, filter) ?: bitmap
    }

    @Synchronized
    fun adjustBrightness(bmp: Bitmap, brightness: Float): Bitmap {
        return Scanner.brightnessImage(bmp, brightness) ?: bmp
    }
}
