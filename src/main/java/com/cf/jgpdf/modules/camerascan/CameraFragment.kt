/*
 * Runs the camera scan screen: it inflates the layout binding, wires the mode tabs, gestures and
 * buttons to listener objects that receive this fragment, and opens the back camera on the preview
 * surface. The photo list lives in an activity-scoped PicViewModel, while the screen's own flags
 * live in a fragment-scoped CameraScanVM. The camera opens only after the surface callback marks
 * the surface ready and the fragment is resumed, and it is closed again in onPause. On the first
 * open, the preview size sets the heights of the container and panels. A HdPictureSizeController
 * gets the filtered 4:3 picture sizes.
 */
package com.cf.jgpdf.modules.camerascan

import android.animation.ObjectAnimator
import android.hardware.Camera
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import base.storage.KeyValueStore as LocalKV
import app.common.device.DeviceUtils
import app.base.task.TaskExecutor
import app.camerascan.AlbumClickListener
import app.camerascan.GestureTabListener
import app.camerascan.HdPictureSizeController
import app.camerascan.HdQualityClickListener
import app.camerascan.CameraScanUiHelper
import app.camerascan.CameraTabAdapter
import app.camerascan.CaptureClickListener
import app.camerascan.CameraFlashCallback
import app.camerascan.ExcelOcrClickListener
import app.camerascan.FlashToggleClickListener
import app.core.main.modules.camera.FocusClickListener
import app.camerascan.GestureListener
import app.camerascan.MultiPhotoStyleObserver
import app.camerascan.BackClickListener
import app.camerascan.PictureClickListener
import app.camerascan.PictureListObserver
import app.camerascan.CameraSurfaceCallback
import app.camera.clip.SlideGestureListener
import app.camera.clip.ClipAreaHelper
import app.camera.capture.CameraController
import app.core.main.modules.camera.device.CameraParamsHelper
import app.camera.capture.OrientationTracker
import app.core.main.modules.camera.device.PictureSizeComparator
import app.camerascan.presenter.ScanModeDispatcher
import app.camerascan.size.SmartSize
import app.image.ImageLoader
import app.stats.UseProcessEvent
import app.util.Clock
import app.util.Logger
import app.util.ToastUtil as ToastUtils
import app.util.ui.widget.dialog.DialogBuilder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.databinding.CameraScanFragmentBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.camerascan.widget.PreviewSurfaceView
import com.cf.jgpdf.modules.camerascan.widget.RenderOverlayView
import com.cf.jgpdf.modules.camerascan.widget.ScrollableTabView
import com.cf.jgpdf.modules.photograph.PicViewModel
import com.cf.jgpdf.modules.photograph.PictureBean
import java.io.IOException

/**
 * Listener classes hold this fragment and reach its state through the public accessors below, so
 * renaming those breaks every listener.
 */
class CameraFragment : Fragment() {

    private val tag: String = "Camera"

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so the picture mode and photo list
     * outlive this fragment within its activity.
     */
    private lateinit var picViewModel: PicViewModel
    private lateinit var cameraScanVM: CameraScanVM
    private lateinit var binding: CameraScanFragmentBinding
    /**
     * True between onResume and onPause; the surface side reads it as startPending.
     */
    private var isResumed = false
    /**
     * Set through surfaceReady by the surface callback; openCamera does nothing while it is false.
     */
    var isCameraReady = false
    private lateinit var tabViewAdapter: CameraTabAdapter
    private var cameraManager = CameraController()
    private var scanDispatcher = ScanModeDispatcher()
    /**
     * Its controller reference and size list are cleared in onPause and filled again by
     * openCamera's callback.
     */
    var hdController = HdPictureSizeController()
    /**
     * Not reset in onPause, so the preview-based layout sizing runs once per fragment instance,
     * not once per camera open.
     */
    private var hasOpenedLayout = false
    /**
     * Time of the last accepted flashButton tap, used for the 500 ms debounce.
     */
    private var lastClickTime: Long = 0

    // The screen's listeners reach the fragment's parts by these names.
    val modeDispatcher: ScanModeDispatcher
        get() = scanDispatcher
    val cameraController: CameraController
        get() = cameraManager
    val viewModel: CameraScanVM
        get() = cameraScanVM
    val viewBinding: CameraScanFragmentBinding
        get() = binding

    // The preview surface reports itself ready; a resumed fragment then opens the camera.
    var surfaceReady: Boolean
        get() = isCameraReady
        set(value) {
            isCameraReady = value
        }
    val startPending: Boolean
        get() = isResumed

    /**
     * Thin forwards that let listener classes trigger fragment actions without reaching private
     * members.
     */
    fun startCamera() = openCamera()

    fun showPicture(pictureBean: PictureBean) = showThumbnail(this, pictureBean)

    fun updateFlashIcon(flashOn: Boolean) = setFlashIcon(flashOn)

    companion object {
        // Loads the picture whose path is kept in its title into settingsButton, scaled to 150 by
        // 150.
        fun showThumbnail(fragment: CameraFragment, pictureBean: PictureBean) {
            val path = pictureBean.title
            ImageLoader.loadImage(
                path,
                150,
                150,
                fragment.binding.settingsButton
            )
        }

        // Guards mode changes that would discard captured photos: with a count of zero or less
        // allowCb runs at once; otherwise a dialog runs allowCb only on the positive action, and
        // cancelling leaves the current mode untouched.
        fun askAllowChange(fragment: CameraFragment, allowCb: () -> Unit) {
            if (fragment.cameraScanVM.pictureCount.value!!.toInt() <= 0) {
                allowCb()
                return
            }
            val dialog = DialogBuilder(fragment.requireContext())
            dialog.setTitle(fragment.getString(R.string.common_tip))
            dialog.setMessage(fragment.getString(R.string.camera_scan_pic_lost_tip))
            dialog.addAction(fragment.getString(R.string.common_switch), ActionType.POSITIVE) {
                allowCb()
            }
            dialog.addAction(fragment.getString(R.string.common_cancel), ActionType.NEGATIVE) {
            }
            dialog.create().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached, because the shared view model needs the host
        // activity as its scope.
        picViewModel =
            ViewModelProviders.of(activity ?: throw Exception("Invalid Activity"))
                .get(PicViewModel::class.java)
        cameraScanVM =
            ViewModelProviders.of(this).get(CameraScanVM::class.java)
        cameraScanVM.showTopBar.value = DeviceUtils.needsTopBar()
        cameraScanVM.isAutoClipOpened.value = CameraScanUiHelper.isAutoClipOpened()

        //埋点
        UseProcessEvent.report(1, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CameraScanFragmentBinding.inflate(inflater)
        tabViewAdapter =
            CameraTabAdapter(
                requireContext(),
                picViewModel.pictureMode
            )
        binding.tabView.setAdapter(tabViewAdapter)
        // A selected tab stores its mode in both the view model and the core memory cache, then
        // calls setupGuide so the dispatcher rebuilds for the new mode.
        binding.tabView.setOnTabChangeListener(object : ScrollableTabView.OnTabChangeListener {
            override fun onTabSelected(position: Int) {
                Logger.log(tag, "position: $position")
                picViewModel.pictureMode = tabViewAdapter.tabs[position].picMode
                GCoreWrapper.getInstance().memoryCache.setPictureMode(picViewModel.pictureMode)
                setupGuide()
            }

            // The tab view hands its switch to this callback, so a switch happens only after
            // askAllowChange allows it.
            override fun postSelectAction(allowCb: () -> Unit) {
                askAllowChange(this@CameraFragment, allowCb)
            }

        })
        // Linear search for the tab whose mode matches the stored mode; when no tab matches, pos
        // stays 0 and the first tab is chosen.
        var initModePos = 0
        tabViewAdapter.let { adapter ->
            val mode = picViewModel.pictureMode
            val found = adapter.let {
                val itemCount = it.count
                var i = 0
                var pos = 0
                while (i < itemCount) {
                    if (it.tabs[i].picMode == mode) {
                        pos = i
                        break
                    }
                    i++
                }
                pos
            }
            initModePos = found
        }
        binding.tabView.let {
            it.selectTab(initModePos)
        }

        // The lifecycle owner must be set so LiveData bindings in the layout update while the view
        // is alive.
        binding.setViewModel(cameraScanVM)
        binding.setLifecycleOwner(this)
        // The surface callback starts the camera once the preview surface exists, since openCamera
        // cannot attach a preview earlier.
        binding.previewSurface.holder.addCallback(CameraSurfaceCallback(this))
        val gestureListener =
            SlideGestureListener()
        gestureListener.listener =
            GestureTabListener(this)
        // One detector serves both the gesture layer and the tab view, so horizontal slides
        // anywhere switch tabs through GestureTabListener.
        val gestureDetector = GestureDetector(context, gestureListener)
        binding.gestureLayer.gestureDetector = gestureDetector
        binding.gestureLayer.cameraTouchListener = GestureListener(this)
        binding.tabView.setSlideGestureDetector(gestureDetector)
        binding.rotateButton.setOnClickListener(CaptureClickListener(this))
        binding.captureText.setOnClickListener(PictureClickListener(this))
        binding.albumButton.setOnClickListener(BackClickListener(this))
        //闪光灯
        binding.closeButton.setOnClickListener(FlashToggleClickListener(this))
        // The icon is set at once from the stored flag, so isFlashOpened must already hold a value
        // here.
        setFlashIcon(cameraScanVM.isFlashOpened.value!!)
        binding.focusView.setOnClickListener(FocusClickListener(this))
        // Both style buttons go through askAllowChange before changing isMultipleShots;
        // MultiPhotoStyleObserver then restyles the screen.
        binding.modeText.setOnClickListener {
            askAllowChange(this) {
                cameraScanVM.isMultipleShots.value = false
            }
        }
        binding.tipText.setOnClickListener {
            askAllowChange(this) {
                cameraScanVM.isMultipleShots.value = true
            }
        }
        cameraScanVM.isMultipleShots.observe(viewLifecycleOwner, MultiPhotoStyleObserver(this))
        binding.settingsButton.setOnClickListener(PictureClickListener(this))
        picViewModel.pictures.observe(
            viewLifecycleOwner,
            PictureListObserver(this)
        )
        // Touches on the top interceptor go to the HD controller, which picks among the picture
        // sizes filled in openCamera.
        binding.topInterceptor.cameraTouchListener = hdController
        binding.shutterButton.setOnClickListener(HdQualityClickListener(this))
        binding.albumPanel.setOnClickListener(AlbumClickListener(this))
        // Toggles the auto-clip flag, not the flash, and saves it so CameraScanUiHelper can read
        // it on the next onCreate.
        binding.flashButton.setOnClickListener {
            // ignore repeated taps within 500 ms
            if (Clock.now() - lastClickTime < 500) {
                return@setOnClickListener
            }
            lastClickTime = Clock.now()

            // Flips the current value, so the flag must be non-null; onCreate fills it from
            // CameraScanUiHelper.
            val clipOn = !cameraScanVM.isAutoClipOpened.value!!
            cameraScanVM.isAutoClipOpened.value = clipOn
            val localKV = LocalKV.getInstance()
            localKV.storage.putBoolean(localKV.buildKey("key_auto_clip_opened"), clipOn)
            // Flushing right away keeps the saved flag even if the process ends soon after the
            // tap.
            LocalKV.getInstance().flush()
            if(clipOn){
                ToastUtils.show(R.string.camera_scan_open_clip_area_check)
                UseProcessEvent.report(1, 6)
            }else{
                // On turning clip off, the clip area is hidden and the preview redrawn after a
                // 1000 ms delay, not at once.
                TaskExecutor.postDelayed(1000){
                    binding.previewSurface.postInvalidate()
                    cameraScanVM.showClipArea.value = false
                }
            }
        }
        binding.gridView.setOnClickListener(ExcelOcrClickListener(this))
        // Initial dispatcher setup for the mode chosen above; tab changes repeat it.
        setupGuide()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the dispatcher's state once the fragment itself is destroyed, not just its
        // view.
        scanDispatcher.onDestroy()
    }

    /**
     * Gives the dispatcher the camera controller, both view models and the crop panel; it is
     * called again on each mode change.
     */
    fun setupGuide() {
        scanDispatcher.setup(cameraManager, picViewModel, cameraScanVM, binding.cropPanel)
    }

    /**
     * Closing the camera and dropping the HD controller's references makes the next openCamera
     * recompute the size list and set the controller again.
     */
    override fun onPause() {
        super.onPause()
        Logger.log(tag, "onPause")
        isResumed = false
        cameraManager.close()
        hdController.cameraManager = null
        hdController.pictureSizes = null
    }

    override fun onResume() {
        super.onResume()
        Logger.log(tag, "onResume")
        isResumed = true
        // Opens the camera only if the surface is already ready; otherwise the surface path starts
        // it later.
        openCamera()
    }

    /**
     * Returns early until the surface is ready and while the controller is open, so repeated calls
     * from onResume and the surface callback open the camera at most once until it is closed.
     */
    fun openCamera() {
        if (!isCameraReady) {
            return
        }
        val manager = cameraManager
        if (manager.isOpened) {
            return
        }
        val holder = binding.previewSurface.holder
        val surfaceView: PreviewSurfaceView = binding.previewSurface
        val renderOverlayView: RenderOverlayView = binding.renderOverlay
        val start = Clock.now()
        val activity: FragmentActivity = requireActivity()
        // Runs after startPreview and before isOpened is set; if it throws, the outer catch leaves
        // isOpened false.
        val cameraCallback: () -> Unit = {
            val wratio = binding.gestureLayer.width
            val hratio = binding.gestureLayer.height
            hdController.cameraManager = cameraManager
            val pictureSizes = hdController.pictureSizes
            if (pictureSizes == null || pictureSizes.isEmpty()) {
                // Built only when the size list is empty or null, which happens on the first open
                // and after each onPause.
                val supportedPictureSizes = cameraManager.cameraParameters.supportedPictureSizes
                val list = ArrayList<Camera.Size>()
                val screenSize = DeviceUtils.getScreenSize()
                // keep 4:3 sizes up to 14 MP whose short side is at least half the screen width
                for (size in supportedPictureSizes) {
                    if (size == null) {
                        continue
                    }
                    // Ratio is short side over long side, so portrait and landscape sizes compare
                    // the same way.
                    val ratio = if (size.height > size.width) {
                        size.width.toFloat() / size.height
                    } else {
                        size.height.toFloat() / size.width
                    }
                    val ratioDiff = Math.abs(0.75f - ratio)
                    // Example: on a 1080-wide screen, 4000x3000 passes (12,000,000 pixels, ratio
                    // 0.75, short side 3000 at least 540), but 4608x3456 fails with 15,925,248
                    // pixels.
                    if (size.width * size.height <= 14000000 && ratioDiff <= 0.01 &&
                        Math.min(size.height, size.width) >= screenSize.width / 2.0f
                    ) {
                        list.add(size)
                    }
                }
                // Sorted with PictureSizeComparator so the saved selection index loaded next
                // points into a stable order.
                hdController.pictureSizes = list.sortedWith(PictureSizeComparator())
            }
            hdController.loadLastSelectIndex()
            if (hdController.cameraManager != null) {
                // Posted to run later, so the picture size is applied after this callback returns.
                TaskExecutor.post {
                    PictureSizeSetter(hdController).invoke()
                }
            }
            hdController.viewModel = cameraScanVM
            hdController.hdEnabled = LocalKV.getInstance().getBoolean("key_hd_red_pt", true)
            hdController.showHdTip = LocalKV.getInstance().getBoolean("key_hd_pop_tip", true)
            hdController.syncViewModel()
            val time1 = Clock.now() - start
            if (!hasOpenedLayout) {
                //get camera size and adjust user views
                hasOpenedLayout = true

                val previewSize = cameraManager.cameraParameters.previewSize
                val size = SmartSize(previewSize.width, previewSize.height)
                // Preview height scales the view width by the preview's aspect ratio; with width
                // 1080 and a 1920x1080 preview, 1080 * (1920 / 1080) gives 1920.
                val pH = (wratio * (size.longSide.toFloat() / size.shortSide)).toInt()
                val topBarH = if (DeviceUtils.needsTopBar())
                    resources.getDimension(R.dimen.camera_scan_top_bar_bg_h)
                        .toInt() else 0
                //调整自适应控制区域
                binding.cameraContainer.layoutParams.width = wratio
                binding.cameraContainer.layoutParams.height = pH
                // Space left above the preview; with height 2200, preview 1440 and no top bar,
                // flexH is 760, and the top panel grows only if that is more than its current
                // height.
                val flexH = hratio - pH - topBarH
                if (flexH > binding.topPanel.height) {
                    binding.topPanel.layoutParams.height = flexH
                }
                // Bottom bar and overlay each take half the preview height, and the animation
                // below moves them apart by that same amount.
                binding.bottomBar.layoutParams.height = pH / 2
                binding.overlayView.layoutParams.height = pH / 2
                // After 300 ms the bottom bar slides up and the overlay slides down by the bar's
                // height, each over 200 ms with acceleration.
                TaskExecutor.postDelayed(300) {
                    val offsetY = binding.bottomBar.layoutParams.height.toFloat()
                    ObjectAnimator.ofFloat(
                        binding.bottomBar,
                        "translationY",
                        0f,
                        -offsetY
                    ).apply {
                        duration = 200
                        interpolator = AccelerateInterpolator()
                        start()
                    }
                    ObjectAnimator.ofFloat(
                        binding.overlayView,
                        "translationY",
                        0f,
                        offsetY
                    ).apply {
                        duration = 200
                        interpolator = AccelerateInterpolator()
                        start()
                    }
                }
                // The preview worker is reset only when its size differs from the computed preview
                // area.
                cameraManager.previewWorker?.let {
                    if (it.width != wratio || it.height != pH) {
                        it.width = wratio
                        it.height = pH
                        it.reset()
                    }
                }
            }
            Logger.log(tag, "time1: $time1 time2:${Clock.now() - start}")
        }

        // Info is read for every camera; a failed read is logged and its entry keeps its default
        // values.
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfos = arrayOfNulls<Camera.CameraInfo>(numberOfCameras)
        for (i in 0 until numberOfCameras) {
            val cameraInfo = Camera.CameraInfo()
            cameraInfos[i] = cameraInfo
            try {
                Camera.getCameraInfo(i, cameraInfo)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // first back-facing camera, -1 if there is none
        var cameraId = -1
        for (i in 0 until numberOfCameras) {
            if (cameraInfos[i]!!.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i
                break
            }
        }
        manager.cameraId = cameraId
        manager.renderOverlayView = renderOverlayView
        manager.surfaceView = surfaceView
        // An open failure, such as an invalid id, leaves camera null and parameters null, so the
        // setup block below is skipped.
        manager.camera = try {
            Camera.open(cameraId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Computed before the camera checks because the same value feeds setDisplayOrientation and
        // startPreview.
        val displayOrientation = manager.getDisplayOrientation(activity)
        val parameters = manager.camera?.parameters
        manager.parameters = parameters
        if (parameters != null) {
            manager.capabilities = CameraParamsHelper.getCapabilities(parameters)
            // Metering is marked as supported when the camera reports at least one metering area.
            manager.isMeteringSupported = parameters.maxNumMeteringAreas > 0
            "true" == parameters.get("auto-exposure-lock-supported")
            "true" == parameters.get("auto-whitebalance-lock-supported")
            parameters.supportedFocusModes?.contains("continuous-picture")
        }
        // Order: orientation, parameters, preview display, orientation tracking, preview start,
        // then the callback, which reads the preview size and parameters.
        try {
            val camera = manager.camera
            if (camera != null) {
                camera.setDisplayOrientation(displayOrientation)
                manager.setupParameters(camera)
                try {
                    // A failed preview display attach is logged, and setup continues to
                    // startPreview.
                    manager.camera!!.setPreviewDisplay(holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val orientationState = manager.orientationState
                val orientationListener: OrientationEventListener =
                    OrientationTracker(orientationState, activity, activity)
                orientationState.orientationListener = orientationListener
                // The tracker is enabled only when the device can report orientation.
                if (orientationListener.canDetectOrientation()) {
                    orientationListener.enable()
                } else {
                    orientationListener.disable()
                }
                manager.startPreview(activity, surfaceView, displayOrientation)
                cameraCallback()
                // Set last, so any exception earlier leaves the controller not marked open and the
                // next call retries.
                manager.isOpened = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The clip helper is installed even when the camera failed to open, with rotation from the
        // same display orientation.
        val clipAreaHelper = ClipAreaHelper()
        val clipOrientation = cameraManager.getDisplayOrientation(requireActivity())
        val clipAreaCallback = CameraFlashCallback(this)
        clipAreaHelper.rotation = clipOrientation
        clipAreaHelper.callback = clipAreaCallback
        surfaceView.setClipAreaHelper(clipAreaHelper)
    }

    fun setFlashIcon(flashOn: Boolean) {
        // CameraScanUiHelper maps the flag to the icon for closeButton, which toggles the flash.
        binding.closeButton.setImageResource(CameraScanUiHelper.getFlashIcon(flashOn))
    }
}
