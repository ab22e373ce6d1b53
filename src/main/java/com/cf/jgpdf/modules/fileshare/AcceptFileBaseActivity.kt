/*
 * Receives files that other apps share or open with this app and hands them to MainActivity, which
 * is told which screen to open. onCreate styles the window and then asks for storage permission:
 * one callback finishes the activity, and the other runs navigationToMain. That function turns the
 * incoming intent's URIs into file paths and stops with a toast when none are left. Otherwise it
 * builds the MainActivity intent and passes it to the subclass's convertToBundle. The subclass
 * adds its extras and then calls back, so the base starts MainActivity and finishes.
 */
package com.cf.jgpdf.modules.fileshare

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.cf.jgpdf.R
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.permission.PermissionEntrance
import shared.app.core.io.uri.UriUtil
import app.util.ToastUtil

abstract class AcceptFileBaseActivity : Activity() {

    /**
     * Set only in the ACTION_SEND_MULTIPLE branch, when a resolved path has a non-image suffix; it
     * decides which error toast appears when no path is left.
     */
    var hasSkippedFile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent status bar with the content laid out behind it
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.apply {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ViewCompat.setFitsSystemWindows(this, false)
                } else {
                    fitsSystemWindows = false
                }
                ViewCompat.requestApplyInsets(this)
            }
        }
        PermissionEntrance.requestStoragePermission(this, {
            finish()
        }, {
            navigationToMain(this)
        })
    }

    abstract fun getTargetActivityName(): String

    /**
     * Adds subclass-specific extras to the intent. It must call intentCallBack to have the base
     * start MainActivity and finish, and it may rely on pathList holding at least one entry.
     */
    abstract fun convertToBundle(
        intent: Intent,
        pathList: ArrayList<String>,
        intentCallBack: (intent: Intent) -> Unit
    )

    companion object {
        fun navigationToMain(activity: AcceptFileBaseActivity) {
            val intent = activity.intent
            val action = intent.action
            val pathList = arrayListOf<String>()
            if (Intent.ACTION_SEND == action) {
                // The as? Uri turns a stream extra of any other Parcelable type into null, which
                // leaves the list empty.
                val uri = activity.intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                uri?.let { UriUtil.getPathFromUri(activity, it) }?.let {
                    pathList.add(it)
                }
            } else if (Intent.ACTION_SEND_MULTIPLE == action) {
                val uriList = activity.intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                uriList?.forEach {
                    // URIs that UriUtil cannot map to a path are dropped without setting
                    // hasSkippedFile. Three shared files with one non-image give two paths, and
                    // hasSkippedFile becomes true.
                    UriUtil.getPathFromUri(activity, it)?.let { path ->
                        val fileSuffix = FileItemBean(path, FileType.FILE).fileSuffix
                        if (TalroTorHelper.isImageSuffix(fileSuffix)) {
                            pathList.add(path)
                        } else {
                            activity.hasSkippedFile = true
                        }
                    }

                }
            } else if (Intent.ACTION_VIEW == action) {
                activity.intent.data?.let {
                    UriUtil.getPathFromUri(activity, it)?.let { path ->
                        pathList.add(path)
                    }
                }
            }

            // Stops here so that no subclass ever sees an empty list. If every file in a multiple
            // share is a non-image, the multiple-share message is used. A mixed share that keeps
            // some images shows no error toast.
            if (pathList.isEmpty()) {
                if (activity.hasSkippedFile) {
                    ToastUtil.show(activity.getString(R.string.file_share_multiple_error))
                } else {
                    ToastUtil.show(activity.getString(R.string.file_share_error))
                }
                activity.finish()
                return
            }

            val targetIntent = Intent(activity, MainActivity::class.java).apply {
                putExtra("target_activity", activity.getTargetActivityName())
                putExtra("file_from", 2)
            }
            activity.convertToBundle(targetIntent, pathList) {
                activity.startActivity(targetIntent)
                activity.finish()
            }
        }
    }
}
