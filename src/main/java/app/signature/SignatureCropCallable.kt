/*
 * Runs as a Callable. It returns the cropped bitmap, or null when the activity holds no source
 * bitmap. It reads the clip shape from the edit view, crops, rotates if needed, logs the size, and
 * recycles the source.
 */
package app.signature

import android.graphics.Bitmap
import app.util.BitmapDecoder
import app.crop.imaging.ScanImageProcessor
import app.util.Clock
import app.util.Logger
import com.cf.jgpdf.modules.signature.SignatureActivity
import java.util.concurrent.Callable

/** Crops the clip area out of the source bitmap, turned upright when the shape is rotated. */
class SignatureCropCallable(
    private val activity: SignatureActivity
) : Callable<Bitmap?> {
    override fun call(): Bitmap? {
        val clipCanvasView = activity.vBinding.signaturePicEditView.clipCanvasView
        val shape = clipCanvasView.shape
        val bitmap = activity.bitmap
        if (bitmap == null) {
            return null
        }
        var newBitmap =
            ScanImageProcessor.cropByShape(bitmap, shape)
        val rotation = shape.rotation
        // Rotation happens only for a positive remainder that is a multiple of 90. For example, 90
        // and 270 rotate, while 0, 360, 45 and -90 skip the step, since -90 % 360 is -90.
        if (rotation % 360 > 0 && rotation % 90f == 0f) {
            // The start time exists only to log how long the rotation took.
            val start = Clock.idGenerator.now()
            // The rotation pivots on the centre of the cropped bitmap, not the source bitmap.
            newBitmap = BitmapDecoder.rotate(
                newBitmap!!, shape.rotation.toFloat(),
                newBitmap.width / 2f, newBitmap.height / 2f
            )
            Logger.debug(
                "Signature",
                "${Clock.idGenerator.now() - start}"
            )
        }
        Logger.debug(
            "Signature",
            "${newBitmap!!.width} height: ${newBitmap.height}" +
                    "" + shape.editPath
        )
        // The source is recycled after cropping, so it must not be drawn or reused once this
        // returns.
        bitmap.recycle()
        return newBitmap
    }
}
