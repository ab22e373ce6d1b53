/*
 * Tracks tap-to-focus state for a Camera1 session and drives a FocusRingDrawer to show it.
 * startAutoFocus and cancelAutoFocus move focusState between the STATE_ constants and repaint
 * through updateFocusUi, and onAutoFocusEnded returns to idle without repainting. A delivered
 * FOCUS_MSG cancels focus, and all three methods drop queued ones. getFocusMode picks a mode from
 * capabilities read in init. updateMatrix stores the inverse of a preview matrix built from view
 * size and sensorOrientation, which calculateFocusRect applies to a view-space box.
 */
package app.camera.focus

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.camera.capture.FocusUtils
import app.util.AppContextHolder
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.camerascan.widget.PreviewSurfaceView
import kotlin.math.roundToInt

class FocusManager(
    val defaultFocusModes: Array<String>,
    parameters: Camera.Parameters?,
    var callback: FocusCallback,
    looper: Looper,
    val surfaceView: PreviewSurfaceView
) {

    interface FocusCallback {
        fun isFocusReady(): Boolean
        fun onFocusStarted()
        fun onFocusReady()
        fun onFocusCancelled()
    }

    /**
     * Replaceable from outside; getFocusMode dereferences it with !! whenever lastFocusMode is
     * null, although the constructor accepts null.
     */
    var parameters: Camera.Parameters? = parameters

    val focusSize: Int = AppContextHolder.get()
        .resources.getDimensionPixelOffset(R.dimen.camera_scan_camera_focus_size)

    val handler: Handler = FocusHandler(looper)
    /**
     * The class itself only assigns STATE_IDLE and STATE_FOCUSING; updateFocusUi also handles the
     * success and fail states.
     */
    var focusState: Int = STATE_IDLE
    var isFocusing: Boolean = false
    @JvmField
    var focusMode: String? = null
    /**
     * When non-null, getFocusMode returns it at once without reading parameters.
     */
    var lastFocusMode: String? = null

    /**
     * Identity until updateMatrix runs with a non-zero view size.
     */
    val previewMatrix = Matrix()

    /**
     * A null focusAreas makes getFocusMode use the defaults and makes updateFocusUi dismiss the
     * ring when idle; cancelAutoFocus clears both lists.
     */
    var focusAreas: List<Camera.Area>? = null
    var meteringAreas: List<Camera.Area>? = null

    var focusRing: FocusRingDrawer? = null

    var needsMatrixUpdate: Boolean = false
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    var sensorOrientation: Int = 0

    var meteringSupported: Boolean = false
    var hasMeteringAreas: Boolean = false
    var autoLockSupported: Boolean = false

    /**
     * Capabilities come only from the constructor's parameters, so replacing parameters later
     * leaves these flags as they were. Support for either an exposure lock or a white-balance lock
     * sets autoLockSupported.
     */
    init {
        parameters?.let {
            meteringSupported = FocusUtils.isMeteringSupported(it)
            hasMeteringAreas = it.maxNumMeteringAreas > 0
            autoLockSupported =
                "true" == it.get("auto-exposure-lock-supported") || "true" == it.get("auto-whitebalance-lock-supported")
        }
    }

    /**
     * Runs on the supplied looper; FOCUS_MSG cancels focus and any other message code is ignored.
     */
    inner class FocusHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                FOCUS_MSG -> cancelAutoFocus()
            }
        }
    }

    fun startAutoFocus() {
        Log.v(TAG, "Start autofocus.")
        callback.onFocusStarted()
        focusState = STATE_FOCUSING
        updateFocusUi()
        // Dropping queued FOCUS_MSG keeps an earlier cancel request from ending this new attempt.
        handler.removeMessages(FOCUS_MSG)
    }

    fun cancelAutoFocus() {
        Log.v(TAG, "Cancel autofocus.")

        // Clearing the areas first makes updateFocusUi take the idle, no-area branch and dismiss
        // the ring.
        focusAreas = null
        meteringAreas = null
        callback.onFocusCancelled()

        focusState = STATE_IDLE
        updateFocusUi()
        handler.removeMessages(FOCUS_MSG)
    }

    fun onAutoFocusEnded() {
        // When the callback is not ready, focusState is unchanged and any queued FOCUS_MSG stays
        // pending.
        if (callback.isFocusReady()) {
            focusState = STATE_IDLE
            handler.removeMessages(FOCUS_MSG)
        }
    }

    /**
     * Order: lastFocusMode if set; else the first supported default when metering is unsupported
     * or there is no tap area, otherwise auto; if that result is unsupported, auto when the device
     * supports it, else the mode currently in parameters. With defaults [continuous-picture, auto]
     * on a device supporting auto and fixed, auto is chosen. If no default matches, focusMode
     * keeps its previous value before the support check.
     */
    fun getFocusMode(): String? {
        lastFocusMode?.let { return it }

        val p = parameters!!
        val supportedFocusModes = p.supportedFocusModes

        if (!meteringSupported || focusAreas == null) {
            for (mode in defaultFocusModes) {
                if (FocusUtils.isModeSupported(mode, supportedFocusModes)) {
                    focusMode = mode
                    break
                }
            }
        } else {
            focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }

        if (!FocusUtils.isModeSupported(
                focusMode,
                supportedFocusModes
            )
        ) {
            focusMode = if (FocusUtils.isModeSupported(
                    Camera.Parameters.FOCUS_MODE_AUTO,
                    parameters!!.supportedFocusModes
                )
            ) {
                Camera.Parameters.FOCUS_MODE_AUTO
            } else {
                parameters!!.focusMode
            }
        }
        return focusMode
    }

    /**
     * A null mode counts as needing autofocus.
     */
    fun needsAutoFocus(): Boolean {
        val mode = getFocusMode()
        return mode != Camera.Parameters.FOCUS_MODE_INFINITY &&
                mode != Camera.Parameters.FOCUS_MODE_FIXED &&
                mode != Camera.Parameters.FOCUS_MODE_EDOF
    }

    fun updateMatrix() {
        // With either dimension 0 the previous matrix and flag are kept.
        if (viewWidth != 0 && viewHeight != 0) {
            val matrix = Matrix()
            FocusUtils.buildPreviewMatrix(matrix, sensorOrientation, viewWidth, viewHeight)
            // Matrix.invert returns false for a singular matrix and then leaves previewMatrix
            // unchanged.
            matrix.invert(previewMatrix)
            needsMatrixUpdate = focusRing != null
        }
    }

    fun updateFocusUi() {
        when (focusState) {
            STATE_IDLE -> {
                if (focusAreas == null) {
                    val ring = focusRing!!
                    // Skipped when ringState is already 8, so an already dismissed ring is not
                    // cancelled again.
                    if (ring.ringState != 8) {
                        ring.cancelFocus()
                        ring.container!!.post(ring.disappearRunnable)
                    }
                } else {
                    focusRing!!.showFocusResult()
                }
            }

            STATE_FOCUSING, STATE_FOCUSING_SNAP_ON_FINISH -> focusRing!!.showFocusResult()
            else -> {
                // Continuous-picture is checked first, so in that mode STATE_FAIL also just
                // unlocks the ring.
                if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE == focusMode) {
                    focusRing!!.setLocked(false)
                } else if (focusState == STATE_SUCCESS) {
                    focusRing!!.setLocked(false)
                } else if (focusState == STATE_FAIL) {
                    val ring = focusRing!!
                    // Only ringState 1 animates, over 100, from targetRadius back to startRadius,
                    // then moves to 2 with a failed result.
                    if (ring.ringState == 1) {
                        ring.animateRing(100, false, ring.targetRadius, ring.startRadius)
                        ring.ringState = 2
                        ring.focusSucceeded = false
                    }
                }
            }
        }
    }

    /**
     * Sizes the box from cx and cy times scale, centres it on focusPoint and keeps it inside width
     * x height before mapping. With cx=100, cy=80, scale=1, point (20, 300) in 1000x500: left =
     * clamp(-30, 0, 900) = 0 and top = 260, giving (0, 260, 100, 340).
     */
    fun calculateFocusRect(
        cx: Int,
        cy: Int,
        scale: Float,
        focusPoint: Point,
        width: Int,
        height: Int,
        outRect: Rect
    ) {
        // toInt truncates, so 101 * 0.5 = 50.5 gives a width of 50.
        val rectWidth = (cx * scale).toInt()
        val rectHeight = (cy * scale).toInt()

        val rectLeft = FocusUtils.clamp(
            focusPoint.x - rectWidth / 2,
            0,
            width - rectWidth
        )
        // The upper bound is tested first, so a box taller than height gets a negative top.
        val rectTop =
            if (focusPoint.y - rectHeight / 2 > height - rectHeight) height - rectHeight
            else if (focusPoint.y - rectHeight / 2 < 0) 0
            else focusPoint.y - rectHeight / 2

        val rectF = RectF(
            rectLeft.toFloat(),
            rectTop.toFloat(),
            (rectLeft + rectWidth).toFloat(),
            (rectTop + rectHeight).toFloat()
        )

        // The box goes through the inverted preview matrix, then each edge is rounded.
        previewMatrix.mapRect(rectF)
        // roundToInt rounds ties upward, so 12.5 becomes 13 and -12.5 becomes -12.
        outRect.left = rectF.left.roundToInt()
        outRect.top = rectF.top.roundToInt()
        outRect.right = rectF.right.roundToInt()
        outRect.bottom = rectF.bottom.roundToInt()
    }

    companion object {
        private const val TAG = "CAM_FocusManager"
        private const val FOCUS_MSG = 0

        private const val STATE_IDLE = 0
        private const val STATE_FOCUSING = 1
        private const val STATE_FOCUSING_SNAP_ON_FINISH = 2
        private const val STATE_SUCCESS = 3
        private const val STATE_FAIL = 4
    }
}
