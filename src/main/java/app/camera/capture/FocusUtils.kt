package app.camera.capture

import android.graphics.Matrix
import android.hardware.Camera

/**
 * Helpers for the focus and metering areas of the camera driver, whose coordinates run from -1000
 * to 1000 on both axes whatever the preview size.
 */
object FocusUtils {

    fun isMeteringSupported(parameters: Camera.Parameters): Boolean {
        return parameters.maxNumMeteringAreas > 0
    }

    fun isFocusAreaSupported(parameters: Camera.Parameters): Boolean {
        return parameters.maxNumFocusAreas > 0 &&
                isModeSupported(Camera.Parameters.FOCUS_MODE_AUTO, parameters.supportedFocusModes)
    }

    fun isModeSupported(mode: String?, supported: List<String>?): Boolean {
        return mode != null && supported != null && supported.contains(mode)
    }

    /**
     * Fills matrix with the mapping from driver coordinates to view coordinates for a preview
     * shown rotated by displayOrientation degrees in a viewWidth x viewHeight view.
     */
    fun buildPreviewMatrix(matrix: Matrix, displayOrientation: Int, viewWidth: Int, viewHeight: Int) {
        matrix.setScale(1f, 1f)
        matrix.postRotate(displayOrientation.toFloat())
        matrix.postScale(viewWidth / 2000f, viewHeight / 2000f)
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f)
    }

    fun clamp(x: Int, min: Int, max: Int): Int {
        if (x > max) return max
        return if (x < min) min else x
    }
}
