package app.camera.capture

import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import app.camera.clip.ClipErrorConsumer
import app.camera.clip.DetectQuadrangleTask
import app.camera.clip.DetectResultConsumer
import app.camera.focus.FocusManager
import app.camera.focus.FocusRingDrawer
import app.core.main.modules.camera.device.CameraParamsHelper
import app.util.Logger
import com.cf.jgpdf.modules.camerascan.widget.ClipAreaInvalidateAction
import com.cf.jgpdf.modules.camerascan.widget.PreviewSurfaceView
import com.cf.jgpdf.modules.camerascan.widget.RenderOverlayView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/**
 * Drives one android.hardware.Camera for the scan screen: parameters, preview, tap and capture
 * focus, torch and live edge detection on the preview frames. CameraFragment opens the camera and
 * fills the fields; the capture handlers and the screen's listeners use the rest.
 */
class CameraController {

    var cameraId: Int = -1
    var camera: Camera? = null

    /**
     * Parameters as read when the camera was opened.
     */
    var parameters: Camera.Parameters? = null

    /**
     * The parameters in use; set by setupParameters and replaced whenever they are changed.
     */
    lateinit var cameraParameters: Camera.Parameters

    var capabilities: CameraParamsHelper.Capabilities? = null
    var isMeteringSupported = false
    var isOpened = false

    var renderOverlayView: RenderOverlayView? = null
    var surfaceView: PreviewSurfaceView? = null

    val orientationState = OrientationState()

    var focusManager: FocusManager? = null
    var focusRing: FocusRingDrawer? = null

    /**
     * Runs the capture once focusing ends; the capture handler sets it before each shot.
     */
    var autoFocusCallback: (() -> Unit)? = null

    /**
     * Receives the preview frames and runs the edge detection on them.
     */
    var previewWorker: PreviewWorker? = null

    private var previewRunning = false
    private var displayOrientation = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Degrees the preview must be turned to show upright on the activity's display.
     */
    fun getDisplayOrientation(activity: Activity): Int {
        val rotation = activity.windowManager.defaultDisplay.rotation
        val degrees = when (rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = cameraInfo()
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    private fun cameraInfo(): Camera.CameraInfo {
        val info = Camera.CameraInfo()
        if (cameraId >= 0) {
            try {
                Camera.getCameraInfo(cameraId, info)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return info
    }

    /**
     * Picks a 4:3 preview size, the largest 4:3 picture size and a focus mode, applies them, and
     * sets up the focus manager and the focus ring.
     */
    fun setupParameters(camera: Camera) {
        val params = camera.parameters
        choosePreviewSize(params)?.let { params.setPreviewSize(it.width, it.height) }
        choosePictureSize(params)?.let { params.setPictureSize(it.width, it.height) }
        val focusModes = params.supportedFocusModes
        for (mode in DEFAULT_FOCUS_MODES) {
            if (FocusUtils.isModeSupported(mode, focusModes)) {
                params.focusMode = mode
                break
            }
        }
        if (FocusUtils.isModeSupported(Camera.Parameters.FLASH_MODE_OFF, params.supportedFlashModes)) {
            params.flashMode = Camera.Parameters.FLASH_MODE_OFF
        }
        try {
            camera.parameters = params
        } catch (e: RuntimeException) {
            Logger.error(TAG, "setParameters failed: " + e.message)
        }
        cameraParameters = camera.parameters
        parameters = cameraParameters

        val view = surfaceView ?: return
        val manager = FocusManager(
            DEFAULT_FOCUS_MODES,
            cameraParameters,
            focusCallback,
            Looper.getMainLooper(),
            view
        )
        val ring = focusRing ?: FocusRingDrawer(view.context).also { focusRing = it }
        renderOverlayView?.addRenderer(ring)
        manager.focusRing = ring
        focusManager = manager
    }

    private fun choosePreviewSize(params: Camera.Parameters): Camera.Size? {
        val sizes = params.supportedPreviewSizes ?: return params.previewSize
        // largest 4:3 size no bigger than 1920 on its long side
        return sizes.filter { isFourThree(it) && maxOf(it.width, it.height) <= 1920 }
            .maxByOrNull { it.width * it.height } ?: params.previewSize
    }

    private fun choosePictureSize(params: Camera.Parameters): Camera.Size? {
        val sizes = params.supportedPictureSizes ?: return params.pictureSize
        return sizes.filter { isFourThree(it) && it.width * it.height <= 14000000 }
            .maxByOrNull { it.width * it.height } ?: params.pictureSize
    }

    private fun isFourThree(size: Camera.Size): Boolean {
        val ratio = minOf(size.width, size.height).toFloat() / maxOf(size.width, size.height)
        return abs(ratio - 0.75f) <= 0.01f
    }

    /**
     * Starts the preview on the surface, with the frame callback for the edge detection.
     */
    fun startPreview(activity: Activity, surfaceView: PreviewSurfaceView, displayOrientation: Int) {
        val cam = camera ?: return
        this.displayOrientation = displayOrientation
        this.surfaceView = surfaceView
        val previewSize = cameraParameters.previewSize
        val worker = previewWorker ?: PreviewWorker().also { previewWorker = it }
        worker.frameWidth = previewSize.width
        worker.frameHeight = previewSize.height
        if (worker.width == 0 || worker.height == 0) {
            worker.width = surfaceView.width
            worker.height = surfaceView.height
        }
        cam.setPreviewCallback(worker)
        cam.startPreview()
        previewRunning = true
        renderOverlayView?.setPreviewSize(previewSize.width, previewSize.height)
        focusManager?.let {
            it.viewWidth = surfaceView.width
            it.viewHeight = surfaceView.height
            it.sensorOrientation = displayOrientation
            it.updateMatrix()
        }
        Logger.log(TAG, "preview started " + previewSize.width + "x" + previewSize.height +
                " in " + activity.javaClass.simpleName)
    }

    fun setPreviewRunning(running: Boolean) {
        previewRunning = running
    }

    fun stopPreview() {
        val cam = camera ?: return
        try {
            cam.setPreviewCallback(null)
            cam.stopPreview()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        previewRunning = false
    }

    /**
     * Applies changed parameters to the open camera; a driver that refuses them keeps the old ones.
     */
    fun applyParameters(params: Camera.Parameters?) {
        val cam = camera ?: return
        if (params == null) return
        try {
            cam.parameters = params
            cameraParameters = params
        } catch (e: RuntimeException) {
            Logger.error(TAG, "applyParameters failed: " + e.message)
        }
    }

    /**
     * Sets the JPEG rotation for the device's current orientation before a shot.
     */
    fun prepareCapture() {
        if (camera == null || !this::cameraParameters.isInitialized) return
        val orientation = orientationState.orientation
        val info = cameraInfo()
        val rotation = if (orientation < 0) {
            info.orientation
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation - orientation + 360) % 360
        } else {
            (info.orientation + orientation) % 360
        }
        cameraParameters.setRotation(rotation)
    }

    /**
     * The shot as JPEG bytes. A camera that answers a shot with no data (some drivers, and the
     * host's stand-in camera) gets the last preview frame instead.
     */
    fun pictureBytes(data: ByteArray?): ByteArray {
        if (data != null && data.isNotEmpty()) return data
        val worker = previewWorker ?: return data ?: ByteArray(0)
        val frame = worker.lastFrame ?: return data ?: ByteArray(0)
        return try {
            val image = YuvImage(frame, ImageFormat.NV21, worker.frameWidth, worker.frameHeight, null)
            val out = ByteArrayOutputStream()
            image.compressToJpeg(Rect(0, 0, worker.frameWidth, worker.frameHeight), 95, out)
            out.toByteArray()
        } catch (e: Exception) {
            Logger.error(TAG, "preview frame to jpeg failed: " + e.message)
            data ?: ByteArray(0)
        }
    }

    /**
     * Stops a running autofocus and drops the focus state, e.g. once a picture was taken.
     */
    fun stopFocus() {
        try {
            camera?.cancelAutoFocus()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        focusManager?.let {
            it.handler.removeMessages(0)
            it.focusState = 0
            it.isFocusing = false
        }
    }

    /**
     * Tap to focus: a finger lifted on the preview focuses and meters on that point.
     */
    fun onTouchEvent(event: MotionEvent) {
        if (event.action != MotionEvent.ACTION_UP) return
        focusOn(event.x.toInt(), event.y.toInt())
    }

    /**
     * Focuses on a point of the preview view, or its centre when the point is null.
     */
    fun focusOn(x: Int, y: Int) {
        val manager = focusManager ?: return
        if (camera == null || !isOpened) return
        // a shot waiting for focus keeps its focus
        if (manager.focusState == 2) return
        val view = manager.surfaceView
        val width = view.width
        val height = view.height
        if (width > 0 && height > 0 && (manager.meteringSupported || isMeteringSupported)) {
            val focusRect = Rect()
            val meterRect = Rect()
            val point = Point(x, y)
            manager.calculateFocusRect(manager.focusSize, manager.focusSize, 1f, point, width, height, focusRect)
            manager.calculateFocusRect(manager.focusSize, manager.focusSize, 1.5f, point, width, height, meterRect)
            manager.focusAreas = listOf(Camera.Area(focusRect, 1))
            if (manager.hasMeteringAreas) {
                manager.meteringAreas = listOf(Camera.Area(meterRect, 1))
            }
        }
        if (manager.focusState != 0) {
            manager.cancelAutoFocus()
        }
        focusRing?.startFocus(x, y)
        applyFocusParameters()
        if (manager.needsAutoFocus()) {
            manager.startAutoFocus()
        } else {
            manager.focusState = 3
            manager.updateFocusUi()
        }
    }

    /**
     * Focuses on the middle of the preview.
     */
    fun focusOnCenter() {
        val view = surfaceView ?: return
        focusOn(view.width / 2, view.height / 2)
    }

    /**
     * After a failed shot: restarts the preview with the parameters the camera reports.
     */
    fun reset() {
        val cam = camera ?: return
        stopFocus()
        try {
            cam.stopPreview()
            cameraParameters = cam.parameters
            cam.setPreviewCallback(previewWorker)
            cam.startPreview()
            previewRunning = true
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        previewWorker?.reset()
    }

    /**
     * Releases the camera; the next openCamera opens it again.
     */
    fun close() {
        val cam = camera
        stopFocus()
        orientationState.orientationListener?.disable()
        if (cam != null) {
            try {
                cam.setPreviewCallback(null)
                cam.stopPreview()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            try {
                cam.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        focusRing?.let { renderOverlayView?.removeRenderer(it) }
        focusManager = null
        camera = null
        previewRunning = false
        isOpened = false
        autoFocusCallback = null
    }

    private fun applyFocusParameters() {
        val manager = focusManager ?: return
        if (!this::cameraParameters.isInitialized) return
        val params = cameraParameters
        try {
            if (params.maxNumFocusAreas > 0) {
                params.focusAreas = manager.focusAreas
            }
            if (params.maxNumMeteringAreas > 0) {
                params.meteringAreas = manager.meteringAreas
            }
            manager.getFocusMode()?.let { params.focusMode = it }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        applyParameters(params)
    }

    private fun lockExposure(lock: Boolean) {
        if (!this::cameraParameters.isInitialized) return
        val params = cameraParameters
        if (params.isAutoExposureLockSupported) {
            params.autoExposureLock = lock
        }
        if (params.isAutoWhiteBalanceLockSupported) {
            params.autoWhiteBalanceLock = lock
        }
        applyParameters(params)
    }

    /**
     * Called by the camera when a focus run ends. A shot waiting for it (state 2) is taken now.
     */
    private fun onAutoFocus(success: Boolean) {
        val manager = focusManager ?: return
        when (manager.focusState) {
            2 -> {
                manager.focusState = if (success) 3 else 4
                manager.updateFocusUi()
                manager.onAutoFocusEnded()
            }
            1 -> {
                manager.focusState = if (success) 3 else 4
                manager.updateFocusUi()
                // a touched focus is dropped after a while, so the camera refocuses by itself
                if (manager.focusAreas != null) {
                    manager.handler.sendEmptyMessageDelayed(0, RESET_TOUCH_FOCUS_DELAY)
                }
            }
        }
    }

    private val focusCallback = object : FocusManager.FocusCallback {

        /**
         * Takes the waiting shot; true when one was taken.
         */
        override fun isFocusReady(): Boolean {
            val capture = autoFocusCallback ?: return false
            if (camera == null) return false
            autoFocusCallback = null
            capture()
            return true
        }

        override fun onFocusStarted() {
            val cam = camera ?: return
            val mode = if (this@CameraController::cameraParameters.isInitialized) cameraParameters.focusMode else null
            // A camera without autofocus answers at once, as the framework does for such cameras.
            if (mode == null || mode == Camera.Parameters.FOCUS_MODE_FIXED ||
                mode == Camera.Parameters.FOCUS_MODE_INFINITY || mode == Camera.Parameters.FOCUS_MODE_EDOF
            ) {
                mainHandler.post { onAutoFocus(true) }
                return
            }
            try {
                cam.autoFocus { success, _ -> mainHandler.post { onAutoFocus(success) } }
            } catch (e: RuntimeException) {
                Logger.error(TAG, "autoFocus failed: " + e.message)
                mainHandler.post { onAutoFocus(false) }
            }
        }

        override fun onFocusReady() {
            lockExposure(true)
            applyFocusParameters()
        }

        override fun onFocusCancelled() {
            try {
                camera?.cancelAutoFocus()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            focusManager?.isFocusing = false
            lockExposure(false)
            focusRing?.showFocusResult()
        }
    }

    /**
     * Runs the edge detection on preview frames while auto clip is on, one frame at a time.
     * width and height are the size of the preview view the quadrangle is drawn in.
     */
    inner class PreviewWorker : Camera.PreviewCallback {
        var width = 0
        var height = 0
        var frameWidth = 0
        var frameHeight = 0

        /**
         * The newest preview frame (NV21), kept for pictureBytes.
         */
        var lastFrame: ByteArray? = null

        override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
            if (data == null || frameWidth <= 0 || frameHeight <= 0) return
            if (data.size >= frameWidth * frameHeight * 3 / 2) {
                lastFrame = data
            }
            val view = surfaceView ?: return
            val helper = view.clipAreaHelper ?: return
            if (helper.detecting || helper.callback?.isActive() != true) return
            if (data.size < frameWidth * frameHeight) return
            helper.detecting = true
            helper.rawImage = data.copyOf()
            helper.rotation = displayOrientation
            val viewWidth = if (width > 0) width else view.width
            val viewHeight = if (height > 0) height else view.height
            Observable.fromCallable(
                DetectQuadrangleTask(helper, frameWidth, frameHeight, viewWidth, viewHeight)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DetectResultConsumer(helper, ClipAreaInvalidateAction(view), frameWidth, frameHeight),
                    ClipErrorConsumer(helper)
                )
        }

        /**
         * Forgets the last quadrangle, e.g. after the view size changed.
         */
        fun reset() {
            val helper = surfaceView?.clipAreaHelper ?: return
            helper.holder.quadrangle = null
            helper.detecting = false
            surfaceView?.postInvalidate()
        }
    }

    companion object {
        private const val TAG = "CameraController"
        private const val RESET_TOUCH_FOCUS_DELAY = 3000L

        val DEFAULT_FOCUS_MODES = arrayOf(
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_MACRO
        )
    }
}
