/*
 * Entry point for storage and camera permission requests. Both request methods ask
 * PermissionChecker first and react to its four listener outcomes. A grant runs onSuccess at once.
 * A plain denial shows a dialog leading to the app's system settings. The rationale and
 * never-ask-again cases go through requestPermissions, which stores a callback in
 * PermissionChecker.callbacks and launches PermissionActivity. Small helpers also keep a
 * per-permission flag in KeyValueStore and check that a camera app exists.
 */
package com.cf.jgpdf.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.ActionType
import app.permission.PermissionChecker
import app.permission.PermissionRegistry
import app.ui.action.DialogActionListener
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.util.AppContextHolder
import base.storage.KeyValueStore

/**
 *  description ：验权代码入口
 */
object PermissionEntrance{

    /**
     * Writes under the key from buildKey in the "ImagePicker" store, then flushes.
     */
    fun setPermissionRequested(permission: String, value: Boolean) {
        val localKV = KeyValueStore("ImagePicker")
        localKV.storage.putBoolean(localKV.buildKey(permission), value)
        localKV.flush()
    }

    /**
     * Returns true when the store has no value for this key.
     */
    fun isPermissionRequested(permission: String) = KeyValueStore("ImagePicker").getBoolean(permission, true)

    fun checkCameraAvailable(context: Context): Boolean {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed activity handles ACTION_IMAGE_CAPTURE; a
        // toast is shown only in that case.
        val available = intent.resolveActivity(context.packageManager) != null
        if (!available) {
            Toast.makeText(context.applicationContext, context.applicationContext.getString(
                R.string.imagepicker_error_no_camera
            ), Toast.LENGTH_LONG)
                .show()
        }
        return available
    }

    /**
     * 显示权限请求框
     */
    fun showPermissionDialog(activity: Activity, titleResId: Int, messageResId:Int) {
        // The positive action opens this app's details page in system settings; the negative one
        // only dismisses.
        CommonDialog(activity).apply {
            setTitle(context.resources.getString(titleResId))
            setMessage(activity.resources.getString(messageResId))
            addAction(
                activity.resources.getString(R.string.common_permission_open), ActionType.POSITIVE,
                object : DialogActionListener {
                    override fun onAction(dialog: AppCompatDialog) {
                        dialog.dismiss()
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        ).apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                            // NEW_TASK starts settings in its own task; NO_HISTORY and
                            // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents
                            // list.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        }
                        activity.startActivity(intent)
                    }
                })
            addAction(
                activity.resources.getString(R.string.common_cancel), ActionType.NEGATIVE,
                object : DialogActionListener {
                    override fun onAction(dialog: AppCompatDialog) {
                        dialog.dismiss()
                    }
                })
        }.create().show()
    }

    /**
     * onFailure defaults to null and runs only when PermissionActivity reports a denial; the
     * onDenied dialog path never calls it.
     */
    fun requestStoragePermission(
        activity: Activity,
        onFailure: (() -> Unit)? = null,
        onSuccess: () -> Unit
    ) {
        val permission =  Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permissions = arrayOf(permission)
        PermissionChecker.requestPermission(activity,  permission,
            object : PermissionChecker.PermissionListener {

                override fun onShowRationale() {
                    // Rationale and never-ask-again both hand the request to PermissionActivity.
                    requestPermissions(activity, permissions, onSuccess, onFailure)
                }

                override fun onGranted() {
                    onSuccess()
                }

                override fun onNeverAskAgain() {
                    requestPermissions(activity, permissions, onSuccess, onFailure)
                }

                override fun onDenied() {
                    // Shows the settings dialog; neither onSuccess nor onFailure runs on this
                    // path.
                    showPermissionDialog(activity, R.string.common_permission_storage_title, R.string.common_msg_no_storage_permission)
                }
            })
    }


    /**
     * Same flow as requestStoragePermission but for CAMERA, and with no failure callback, so a
     * denial reports nothing to the caller.
     */
    fun requestCameraPermission(
        activity: Activity,
        onSuccess: () -> Unit
    ) {
        val permission = Manifest.permission.CAMERA
        val permissions = arrayOf(permission)
        PermissionChecker.requestPermission(activity, permission,
            object : PermissionChecker.PermissionListener {

                override fun onShowRationale() {
                    requestPermissions(activity, permissions, onSuccess, null)
                }

                override fun onGranted() {
                    onSuccess()
                }

                override fun onNeverAskAgain() {
                    requestPermissions(activity, permissions, onSuccess, null)
                }

                override fun onDenied() {
                    showPermissionDialog(activity, R.string.common_permission_camera_title, R.string.common_no_camera_permission)
                }
            })
    }

    private fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        onSuccess: () -> Unit,
        onFailure: (() -> Unit)?
    ) {
        // Only granted and denied are overridden; each runs the matching caller lambda when
        // PermissionActivity delivers a result.
        val callbacks = object : BasePermissionCallback() {
            override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
                onSuccess()
            }

            override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
                onFailure?.invoke()
            }
        }
        val permissionNames = ArrayList<String>()
        for (permission in permissions) {
            // Already granted permissions are skipped, so [CAMERA] with camera granted leaves
            // permissionNames empty.
            if (ContextCompat.checkSelfPermission(
                    AppContextHolder.context(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionNames.add(permission)
            }
        }
        val requestedInfos = ArrayList<PermissionInfo>()
        for (permissionName in permissionNames) {
            // Every remaining permission needs an entry in PermissionRegistry.sPermissionInfos,
            // otherwise this throws before anything is stored or launched.
            val info = PermissionRegistry.sPermissionInfos.find { it.permissionName == permissionName }
                ?: throw RuntimeException(permissionName + "is't add to sPermissionInfos")
            requestedInfos.add(info)
        }
        // Must be set before startActivity, because PermissionActivity reads and clears this field
        // when it delivers the result.
        PermissionChecker.callbacks = callbacks
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putParcelableArrayListExtra("permissions", requestedInfos)
        // Rationale is on and settings guidance is off, so a denial ends in onFailure rather than
        // the app-settings dialog.
        intent.putExtra("show_rationale", true)
        intent.putExtra("guide_sys_setting", false)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }
}
