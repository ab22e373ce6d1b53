/*
 * Hosts the camera screen. startTakePicture checks for camera hardware, asks for camera and then
 * storage permission, stores the picture settings in the shared memory cache and starts the
 * activity with them as extras. onCreate reads those extras back into the view model and fields,
 * inflates the layout, places a CameraFragment in its container and subscribes to the
 * enter_img_processing channel. When light status bars aren't supported, the content is drawn
 * under a transparent status bar.
 */
package com.cf.jgpdf.modules.photograph

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import app.lib.event.live.bus.MessageHub
import app.common.device.DeviceUtils
import app.main.core.feature.camera.util.CameraSupport
import app.photo.PhotoGraphObserver
import app.stats.UseProcessEvent
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.PhotographActivityBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.camerascan.CameraFragment
import com.cf.jgpdf.permission.PermissionEntrance

class PhotoGraphActivity : BaseActivity() {
    companion object {

        fun startTakePicture(
            activity: Activity,
            pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN,
            pictureFrom: Mode.PictureFrom = Mode.PictureFrom.HOME_TAB,
            pictureGetType: Mode.PictureGetType = Mode.PictureGetType.CAMERA,
            archiveId: String = ""
        ) {
            // Camera availability is looked up once and cached
            var hasCamera = CameraSupport.cameraAvailable
            if (hasCamera == null) {
                hasCamera = activity.packageManager.hasSystemFeature("android.hardware.camera")
                CameraSupport.cameraAvailable = hasCamera
            }
            // With no camera, only a toast is shown and no permission is requested.
            if (!hasCamera) {
                ToastUtil.show(R.string.common_device_no_support_camera)
                return
            }
            // The storage request is made inside the camera-permission callback, and the activity
            // is started inside the storage callback. pictureGetType goes only into the memory
            // cache, not into the intent extras.
            PermissionEntrance.requestCameraPermission(activity) {
                PermissionEntrance.requestStoragePermission(activity) {
                    GCoreWrapper.getInstance().memoryCache.setPictures(pictureFrom, pictureMode, pictureGetType)
                    val intent = Intent(activity, PhotoGraphActivity::class.java)
                    // A type_tag of 1 makes onCreate add the CameraFragment, and onCreate also
                    // falls back to 1 when the extra is missing.
                    intent.putExtra("type_tag", 1)
                    intent.putExtra("action_picture_mode", pictureMode)
                    intent.putExtra("action_pic_from", pictureFrom)
                    intent.putExtra("action_archive", archiveId)
                    activity.startActivity(intent)
                }
            }
        }
    }

    lateinit var picViewModel: PicViewModel
    lateinit var binding: PhotographActivityBinding
    /**
     * Created in onCreate only when still null, and reused otherwise.
     */
    var cameraFragment: CameraFragment? = null
    var pictureFrom = Mode.PictureFrom.HOME_TAB
    var archiveId: String = ""

    override fun getStatusBarColor(): Int {
        return resources.getColor(R.color.common_white)
    }

    override fun isLightStatusBar(): Boolean {
        return DeviceUtils.isLightStatusBarSupported()

    }


    /**
     * The use-process event is reported after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UseProcessEvent.reportUseProcess(1, 2)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders scopes the model to this activity, so it outlives configuration
        // changes and fragments hosted here can get the same instance.
        picViewModel = ViewModelProviders.of(this).get(PicViewModel::class.java)
        // A missing extra leaves the default: FILE_SCAN mode, HOME_TAB source and an empty archive
        // id.
        intent.getSerializableExtra("action_picture_mode")?.let {
            picViewModel.pictureMode = it as Mode.PictureMode
        }
        intent.getStringExtra("action_archive")?.let {
            archiveId = it
        }
        intent.getSerializableExtra("action_pic_from")?.let {
            pictureFrom = it as Mode.PictureFrom
        }
        // The layout is inflated with no parent and its root is cast to FrameLayout. The binding
        // is then built by hand from that root and the fragment container.
        val root = LayoutInflater.from(this).inflate(R.layout.photograph_activity, null) as FrameLayout
        binding = PhotographActivityBinding(root, root.findViewById(R.id.photograph_frag_container))
        setContentView(binding.root)
        val type = intent.getIntExtra("type_tag", 1)
        if (type == 1) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (cameraFragment == null)
                cameraFragment = CameraFragment()
            fragmentTransaction.replace(R.id.photograph_frag_container, cameraFragment!!)
            fragmentTransaction.commit()
        }
        // Messages on the enter_img_processing channel go to a PhotoGraphObserver built with this
        // activity, which is also passed as the subscription's owner.
        MessageHub.channel("enter_img_processing", String::class.java).subscribe(this, PhotoGraphObserver(this))
        // Without light-status-bar support, the bar is made transparent and layout extends under
        // it. fitsSystemWindows is turned off on the content's first child so it isn't padded for
        // the bar, and insets are requested again so the change takes effect.
        if (!DeviceUtils.isLightStatusBarSupported()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.TRANSPARENT
            val decorView = this.window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            val mContentView = this.window.findViewById<ViewGroup>(android.R.id.content)
            val mChildView = mContentView.getChildAt(0)
            if (null != mChildView) {
                // Below API O the compat setter is used; from O on, the view property is set
                // directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ViewCompat.setFitsSystemWindows(mChildView, false)
                } else {
                    mChildView.fitsSystemWindows = false
                }
                ViewCompat.requestApplyInsets(mChildView)
            }


        }

    }

}
