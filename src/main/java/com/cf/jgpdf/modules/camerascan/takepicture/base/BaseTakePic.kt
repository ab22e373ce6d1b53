/*
 * Base for the camera capture handlers, which plug in through the open hooks. setup must run
 * first: it fills the lateinit fields, clears the guide, resets counts and pictures, then calls
 * initGuide. onBack focuses and shoots; when a shot's data is handled, UpdatePicDataAction clears
 * takingPic and calls takePicFlow, which advances the guide and checks the limit. add2PicList
 * merges pictures from the album picker into picViewModel and sets currentPicNum to the list's
 * size, and finishTakePic stops the preview and posts enter_img_processing.
 */
package com.cf.jgpdf.modules.camerascan.takepicture.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.camera.capture.CameraController
import app.camera.capture.PictureTakenCallback
import camerascan.presenter.PictureDataListener
import camerascan.presenter.TakePicPresenter
import app.stats.UseProcessEvent
import app.util.Logger
import app.util.ToastUtil
import app.base.task.TaskExecutor
import app.util.AppContextHolder
import app.bus.live.event.core.EventBus
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.camerascan.CameraScanVM
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.photograph.PicViewModel
import com.cf.jgpdf.modules.photograph.PictureBean

abstract class BaseTakePic : TakePicPresenter {
    /**
     * Null until setup; the guide methods then do nothing and onBack returns at once.
     */
    private var guideViewContainer: LinearLayout? = null
    /**
     * Set when the focus callback starts a shot; cleared on a failed capture, in onResume, in
     * onDestroy and by UpdatePicDataAction.
     */
    var takingPic = false
    lateinit var cameraMgr: CameraController
    lateinit var picViewModel: PicViewModel
    lateinit var cameraScanVM: CameraScanVM

    override fun setup(
        cameraMgr: CameraController,
        picViewModel: PicViewModel,
        cameraScanVM: CameraScanVM,
        guideViewContainer: LinearLayout
    ) {
        this.cameraMgr = cameraMgr
        this.picViewModel = picViewModel
        this.cameraScanVM = cameraScanVM
        this.guideViewContainer = guideViewContainer
        this.guideViewContainer?.removeAllViews()
        resetPicData()
        resetCounts()
        // Last, so an override sees the cleared counts and picture list.
        initGuide()
    }

    /**
     * Sets the limits and the first guide view of the handler; runs at the end of setup.
     */
    protected open fun initGuide() {
        guideViewContainer?.removeAllViews()
        // By default there is no limit, so finishTakePic never shows the max tip.
        cameraScanVM.maxPicLimitEnabled.value = false
        cameraScanVM.maxPicReached.value = false
        cameraScanVM.isMultipleModeEnabled.value = true
    }

    fun viewModel(): CameraScanVM = cameraScanVM

    override fun canTakePicture(): Boolean = takingPic

    open fun onReset() {
        resetPicData()
    }

    override fun start() {
        if (!isReady()) {
            onNotReady()
            return
        }
        // With checkMax false the condition in finishTakePic is true at once, so it always closes
        // and reports.
        finishTakePic(false)
    }

    protected open fun isReady(): Boolean = isCaptureReady()

    protected open fun onNotReady() {
        showBackTip()
    }

    /**
     * Whether the pictures taken so far may go on to editing.
     */
    protected open fun isCaptureReady(): Boolean = true

    /**
     * Tells the user what is still to be photographed.
     */
    protected open fun showBackTip() {
        ToastUtil.show(R.string.camera_scan_pic_less_tip)
    }

    override fun onBack() {
        if (guideViewContainer == null) {
            return
        }
        // Checked whether or not the limit is enabled: with max 3 and 3 pictures, the tip shows
        // and no shot is taken. With the default max of Int.MAX_VALUE this never happens.
        if (isMaxPicReached()) {
            showMaxTip()
            return
        }
        val context = guideViewContainer!!.context
        Logger.log("BaseTakePic", "开始拍照异步请求-自动对焦")
        // Installed before the focus steps below run, so it is already set when they end focusing.
        // Capture failures inside it are printed, the dialog is closed and takingPic is cleared.
        cameraMgr.autoFocusCallback = {
            Logger.log("BaseTakePic", "开始拍照，显示进度框")
            val dialog = AwesomeDialog.MessageBuilder(context).build()
            dialog.show()
            Logger.log("BaseTakePic", "自动对焦完成，开始拍照")
            takingPic = true
            val cc = cameraMgr
            val listener = PictureDataListener(this, dialog)
            if (cc.camera != null) {
                try {
                    cc.prepareCapture()
                    // The stored parameters are applied again just before the shot.
                    cc.applyParameters(cc.cameraParameters)
                    Logger.log("BaseTakePic", "调用相机拍照接口")
                    cc.camera!!.takePicture(
                        null,
                        null,
                        PictureTakenCallback(cc, listener)
                    )
                } catch (e: Exception) {
                    // The dialog closes and takingPic is cleared, so the next tap can shoot.
                    e.printStackTrace()
                    dialog.dismiss()
                    takingPic = false
                }
            }
        }

        val controller = cameraMgr
        // With no focus manager nothing below runs, so the callback set above never fires and no
        // picture is taken.
        controller.focusManager?.let { manager ->
            var started = false
            if (manager.needsAutoFocus()) {
                val state = manager.focusState
                // Autofocus starts only when it is needed and the state is neither 3 nor 4;
                // started then keeps onFocusReady from firing.
                if (state != 3 && state != 4) {
                    manager.startAutoFocus()
                    started = true
                }
            }
            if (!started && manager.autoLockSupported && !manager.isFocusing) {
                manager.isFocusing = true
                manager.callback?.let { it.onFocusReady() }
            }
            // The state is read again because startAutoFocus may have changed it. State 1 becomes
            // 2 and returns to wait, state 0 ends focusing now, and any other state returns
            // without ending.
            if (manager.needsAutoFocus()) {
                val state = manager.focusState
                if (state != 3 && state != 4) {
                    if (state == 1) {
                        manager.focusState = 2
                        return
                    } else if (state == 0) {
                        manager.onAutoFocusEnded()
                    }
                    return
                }
            }
            // Reached when no autofocus is needed or the state is 3 or 4, so focusing ends right
            // away.
            manager.onAutoFocusEnded()
        }
    }

    /**
     * Runs after each picture has been added: the guide advances, then the count limit is checked.
     */
    open fun takePicFlow() {
        // onStepDone runs first, so the limit check sees whatever the step changed.
        onStepDone()
        checkAutoCapture()
    }

    /**
     * One picture of the guide is done; by default the guide view gives way to the preview.
     */
    protected open fun onStepDone() {
        removeGuideView()
    }

    /**
     * Marks the picture limit as reached once the count gets there.
     */
    protected open fun checkAutoCapture() {
        // Set even when maxPicLimitEnabled is false; only finishTakePic reads both values.
        cameraScanVM.maxPicReached.value = isMaxPicReached()
    }

    /**
     * The limit is reached: capture ends and the pictures go on to editing.
     */
    protected fun stopCapture() {
        finishTakePic(false)
    }

    /**
     * The guide is through: the pictures go on to editing.
     */
    protected fun finishGuide() {
        finishTakePic(false)
    }

    protected fun closeCameraAndReport() {
        cameraMgr.stopPreview()
        // Posts an empty payload on the enter_img_processing key.
        EventBus.get("enter_img_processing").post("")
    }

    protected open fun resetCounts() {
        cameraScanVM.currentPicNum.setValue(0)
        cameraScanVM.guideVisible.setValue(false)
    }

    protected fun isMaxPicReached(): Boolean {
        // Both values start non-null in CameraScanVM. With 5 pictures and a max of 5 this is true.
        val current = cameraScanVM.currentPicNum.value!!
        val max = cameraScanVM.maxAllowPicNum.value!!
        return current >= max
    }

    private fun resetPicData() {
        cameraScanVM.currentPicNum.setValue(0)
        // The list is cleared in place; the LiveData keeps the same object, so no new value is
        // posted.
        picViewModel.pictures.value?.clear()
    }

    private fun showMaxTip() {
        val context = guideViewContainer!!.context
        val tip = context.getString(
            R.string.camera_scan_pic_max_tip,
            cameraScanVM.currentPicNum.value
        )
        ToastUtil.show(tip)
    }

    /**
     * Back on the camera (after a dialog or another screen): a shot that was cut off is dropped and
     * the count follows the pictures kept.
     */
    override fun onResume() {
        takingPic = false
        // The count follows the list size, and is 0 when the list is null.
        cameraScanVM.currentPicNum.value = picViewModel.pictures.value?.size ?: 0
    }

    override fun onDestroy() {
        takingPic = false
    }

    fun add2PicList(list: List<PictureBean>, callback: () -> Unit) {
        // When the list is null, a new one is built here and posted below. addAll runs on the
        // caller's thread.
        val pictures = picViewModel.pictures.value ?: arrayListOf<PictureBean>()
        pictures.addAll(list)
        // setValue is called on the main thread; the callback runs only after both values are set,
        // and any exception is printed.
        TaskExecutor.runOnMain {
            try {
                cameraScanVM.currentPicNum.setValue(pictures.size)
                picViewModel.pictures.value = pictures
                callback()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    protected fun addGuideView(view: View) = setGuideView(view)

    protected fun removeGuideView() {
        guideViewContainer?.removeAllViews()
    }

    protected fun inflateGuide(layoutId: Int): View =
        LayoutInflater.from(AppContextHolder.getContext()).inflate(layoutId, null, false)

    protected fun setGuideView(view: View) {
        guideViewContainer?.removeAllViews()
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
        val params = ViewGroup.LayoutParams(-2, -2)
        guideViewContainer?.addView(view, params)
    }

    override fun attach(activity: Activity) {
        // Each picked image becomes a PictureBean titled with its path. Once they are added, the
        // camera closes and the get type is set to album.
        ImagePicker2.create(activity) { images ->
            val beans = ArrayList<PictureBean>()
            for (image in images) {
                val bean = PictureBean()
                bean.title = image.path
                beans.add(bean)
            }
            add2PicList(beans) {
                closeCameraAndReport()
                UseProcessEvent.Companion.reportUseProcess(1, 5)
                GCoreWrapper.getInstance().memoryCache.setPictureGetType(Mode.PictureGetType.PHOTO_ALBUM)
            }
        }.also {
            val config = it.config
            config.showCamera = false
            config.showVideo = false
            config.multiSelect = true
            // Each bound falls back to 1 when null; the VM starts both at Int.MAX_VALUE unless a
            // handler sets them.
            val min = cameraScanVM.minAllowPicNum.value ?: 1
            val max = cameraScanVM.maxAllowPicNum.value ?: 1
            it.setLimit(min, max)
        }.start()
    }

    protected fun finishTakePic(checkMax: Boolean = true) {
        // The max tip shows only when checkMax is true, the limit is enabled, the reached flag is
        // set and the count is at max. For example, 3 of 3 with all flags true shows the tip; any
        // false value closes and reports.
        if (!checkMax || !cameraScanVM.maxPicLimitEnabled.value!! || !cameraScanVM.maxPicReached.value!! || !isMaxPicReached()) {
            closeCameraAndReport()
            UseProcessEvent.Companion.reportUseProcess(
                1,
                4,
                0,
                "",
                0,
                cameraScanVM.pictureSource
            )
        } else {
            showMaxTip()
        }
    }
}
