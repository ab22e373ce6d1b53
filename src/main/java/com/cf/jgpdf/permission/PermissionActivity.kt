/*
 * Hosts a single runtime permission request. onCreate reads a PermissionInfo list and two flags
 * from the launching Intent. It finishes at once if every permission is already granted, and
 * otherwise asks through EasyPermissions with request code 1001. The system result is forwarded to
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied. Those close the
 * activity and hand the outcome to the listener in PermissionChecker.callbacks, so that listener
 * must be set before launch.
 */
package com.cf.jgpdf.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cf.jgpdf.R
import app.permission.PermissionChecker
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.hasPermissions
import pub.devrel.easypermissions.PermissionRequest

class PermissionActivity : Activity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks{

    /**
     * Permission names in the order of permissionInfos; kept for the all-granted re-check in
     * onPermissionsGranted.
     */
    private lateinit var requestedPermissions: Array<String?>
    /**
     * Label and description resources per permission, used only for rationale text; null when the
     * Intent carries no "permissions" list.
     */
    private var permissionInfos: List<PermissionInfo>? = null
    private var showRationale = false
    /**
     * When true, a permanent denial opens the app-settings dialog instead of reporting failure to
     * the callbacks.
     */
    private var guideSysSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity)

        val intent = intent
        permissionInfos = intent.getParcelableArrayListExtra("permissions")
        showRationale = intent.getBooleanExtra("show_rationale", false)
        guideSysSetting = intent.getBooleanExtra("guide_sys_setting", false)
        // Length is the list size, or 0 when the list is null or empty; names are copied by index,
        // so the array keeps the list's order.
        requestedPermissions = arrayOfNulls(
            if (permissionInfos?.isNotEmpty() == true) permissionInfos?.size ?: 0 else 0
        )
        for (i in requestedPermissions.indices) {
            requestedPermissions[i] = permissionInfos?.get(i)?.permissionName
        }
        // 已经签权, 则关闭Activity
        if (hasPermissions(this, *requestedPermissions)) {
            finishWithoutAnimation()
        } else {
            // 请求权限
            val rationale = if (showRationale) {
                // Gives one line per requested permission, e.g. camera plus storage yields two
                // "label： description" lines; with the flag off the rationale stays empty.
                buildRationaleMessage(requestedPermissions.toList())
            } else {
                ""
            }
            // The 1001 request code comes back as requestCode in the callbacks below; OK and
            // Cancel label the rationale dialog.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1001, *requestedPermissions)
                    .setRationale(rationale)
                    .setPositiveButtonText(android.R.string.ok)
                    .setNegativeButtonText(android.R.string.cancel)
                    .build()
            )
        }
    }

    /**
     * 拒绝权限回调
     * @param requestCode
     * @param permissions
     */
    override fun onPermissionsDenied(
        requestCode: Int,
        permissions: List<String?>
    ) {
        // 权限被永久拒绝, 询问是否打开系统设置
        val permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this, permissions)
        // With the flag off, even a permanent denial goes straight to the failure path.
        if (guideSysSetting && permanentlyDenied) {
            // The rationale lists only the denied permissions; leaving the settings screen comes
            // back through onActivityResult.
            AppSettingsDialog.Builder(this)
                .setTitle("请求权限")
                .setRationale(buildRationaleMessage(permissions))
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .build()
                .show()
        } else {
            finishWithoutAnimation()
            // Same clear-then-deliver order as in onPermissionsGranted.
            val callbacks = PermissionChecker.callbacks
            PermissionChecker.callbacks = null
            callbacks?.onPermissionsDenied(requestCode, permissions)
        }
    }

    /**
     * Cancelling the rationale closes the activity without delivering any result to
     * PermissionChecker.callbacks.
     */
    override fun onRationaleDenied(requestCode: Int) {
        finishWithoutAnimation()
    }
    override fun onRationaleAccepted(requestCode: Int) {
        // do nothing
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings screen opened by AppSettingsDialog ends here, and the activity closes
        // whatever the user chose there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // 在设置页对确定或者取消进行关闭.finish的逻辑代码
            finishWithoutAnimation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions splits the result into granted and denied lists and calls this activity
        // back for each non-empty one.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A mixed result arrives here with only the granted part, so the full re-check keeps a partial
     * grant from closing the activity; the denied part goes through onPermissionsDenied.
     */
    override fun onPermissionsGranted(
        requestCode: Int,
        perms: List<String?>
    ) {
        // 检查是否所有的权限都通过了
        if (hasPermissions(this, *requestedPermissions)) {
            finishWithoutAnimation()
            // Cleared before the delivery: a callback that asks for the next permission sets its
            // own callbacks, which must stay.
            val callbacks = PermissionChecker.callbacks
            PermissionChecker.callbacks = null
            callbacks?.onPermissionsGranted(requestCode, perms)
        }
    }

    /**
     * For each name, appends "label： description\n" from the first matching PermissionInfo; names
     * with no entry add nothing, and an empty list gives "".
     */
    private fun buildRationaleMessage(permissions: List<String?>): String {
        val sb = StringBuilder()
        for (permission in permissions) {
            for (permissionItem in permissionInfos!!) {
                if (permission == permissionItem.permissionName) {
                    sb.append(getString(permissionItem.labelRes))
                        .append("： ")
                        .append(getString(permissionItem.descriptionRes))
                        .append("\n")
                        break
                }
            }
        }
        return sb.toString()
    }

    /**
     * 不使用默认进出场动画关闭
     */
    private fun finishWithoutAnimation() {
        finish()
        // Called right after finish so the closing transition runs with no animation.
        overridePendingTransition(0, 0)
    }
}
