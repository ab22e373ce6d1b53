/*
 * Picks the camera picture size and handles the resolution popup and HD tip bubble over the
 * preview. With no pictureSizes list, pickPictureSize sorts the camera's supported sizes and takes
 * the largest acceptable one; with a list, it returns the entry at currentIndex.
 * loadLastSelectIndex reads the first entry of pictureSizes, so that list should be set first.
 * handleTouch dismisses popups on finger-up, saves the tip state and syncs it to the view model.
 */
package app.camerascan

import android.hardware.Camera
import android.view.MotionEvent
import app.camera.capture.CameraController
import base.storage.KeyValueStore
import app.util.Logger
import com.cf.jgpdf.common.ui.widget.selectsingle.SelectSingle
import com.cf.jgpdf.modules.camerascan.CameraScanVM
import com.cf.jgpdf.modules.camerascan.widget.TopInterceptView
import com.cf.jgpdf.user.User
import java.util.Collections

class HdPictureSizeController : TopInterceptView.TouchEventHandler {

    // 弹出菜单
    var selectSingle: SelectSingle? = null
    var pictureSizes: List<Camera.Size>? = null
    // 相机镜头
    var cameraManager: CameraController? = null
    // view model
    var viewModel: CameraScanVM? = null

    /**
     * 高清拍照
     */
    var hdEnabled      = false  // 默认：关闭
    /**
     * 开关提示气泡
     */
    var showHdTip      = false
    var currentIndex = 1 // 上次选择

    /**
     * 根据当前的分辨率，获取 hd 或标配低清对应的 Size
     */
    fun pickPictureSize(cameraMgr: CameraController) : Camera.Size? {
        var mPictureSize: Camera.Size? = null
        if (pictureSizes == null) {
            cameraMgr.camera?.let {
                it.parameters.supportedPictureSizes?.let {
                    // sorted
                    Collections.sort(it) { lhs: Camera.Size, rhs: Camera.Size ->

                        val s1 = lhs.width * lhs.height
                        val s2 = rhs.width * rhs.height

                        // Sorts in descending order of pixel area, so the loop below meets larger
                        // sizes first.
                        return@sort if (s1 > s2) -1 else if (s1 < s2) 1 else 0
                    }

                    for (size in it) {
                        if (size == null) continue
                        // This value is the long side over the short side; e.g. 4000x3000 gives
                        // 1.333 and is kept, while 1920x1080 gives 1.778, at least 5/3, and is
                        // skipped.
                        val minSide = Math.max(size.width, size.height).toDouble() / Math.min(size.width, size.height)
                        if (minSide >= 5 / 3.toFloat()) continue
                        mPictureSize = size

                        Logger.log("CameraUtil", "picture width = ${size.width} picture height = ${size.height}")
                        break
                    }

                    if (mPictureSize == null) {
                        Logger.log("CameraUtil", "No supported picture size found")
                    }
                }
            }
        } else {
            // Clamps a saved index beyond the list to its last entry.
            if (currentIndex >= pictureSizes!!.size) {
                currentIndex = pictureSizes!!.size - 1
            }

            mPictureSize = pictureSizes!![currentIndex]
        }

        return mPictureSize
    }

    fun loadLastSelectIndex() {
        // 加载上次选择索引
        currentIndex = KeyValueStore.getInstance().getInt("key_hd_last_select_index", 1)
        // Non-VIP users with saved index 0 move to index 1 when the first size has at least
        // 5,000,000 pixels and another entry exists; e.g. a 4000x3000 first entry (12,000,000)
        // resets to 1.
        if (currentIndex == 0 && !User.get().isVip) {
            val max = pictureSizes?.get(0)
            if (max != null && max.width * max.height >= 5000000 && pictureSizes?.let { it.size > 1 } == true) {
                currentIndex = 1
            }
        }
    }

    // 是否为【温馨提示】气泡 或 【切换 HD 标配】 resolution 清晰度气泡显示
    fun isPopupShowing() : Boolean {
        // The selection popup counts as showing while its container is non-null.
        return showHdTip || selectSingle?.let { it.container } != null // popup 菜单显示，手势不得传递至线下
    }

    fun syncViewModel() {
        viewModel?.run {
            hdEnabledLiveData.setValue(hdEnabled)
            showHdTipLiveData.setValue(showHdTip)
        }
    }

    override fun handleTouch(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            if (selectSingle != null) {
                selectSingle!!.removeView()
                selectSingle = null
            }
            if (showHdTip) {
                showHdTip = false
                syncViewModel()

                // Stores the now-false flag so the dismissed tip stays dismissed.
                KeyValueStore.getInstance().putBoolean("key_hd_pop_tip", showHdTip)
                KeyValueStore.getInstance().apply()
            }
        }

        return isPopupShowing() // popup 菜单显示，手势不得传递至线下
    }

}
