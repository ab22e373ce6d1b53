/*
 * Answers runtime-permission questions and classifies a permission's state for a caller.
 * requestPermission combines hasPermission, the rationale check and a stored requested flag to
 * pick exactly one PermissionListener callback; it does not show a system request itself.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.cf.jgpdf.permission.PermissionEntrance
import pub.devrel.easypermissions.EasyPermissions

object PermissionChecker {
    @JvmField
    var callbacks: EasyPermissions.PermissionCallbacks? = null

    /**
     * Below Android 6.0 permissions are granted at install, so this returns true without checking.
     */
    fun hasPermission(context: Context, perm: String): Boolean {
        return !isMarshmallowOrLater() || isGranted(
            context.checkSelfPermission(perm)
        )
    }

    /**
     * Returns false at the first permission that is not granted; an empty array gives true.
     */
    fun hasPermissions(context: Context, perms: Array<String>): Boolean {
        if (!isMarshmallowOrLater()) {
            return true
        }
        for (perm in perms) {
            val result = context.checkSelfPermission(perm)
            if (!isGranted(result)) {
                return false
            }
        }
        return true
    }

    fun isGranted(grantResult: Int): Boolean {
        return grantResult == PackageManager.PERMISSION_GRANTED
    }
    fun isMarshmallowOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
    /**
     * An empty results array counts as all granted.
     */
    fun allGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (!isGranted(grantResult)) {
                return false
            }
        }
        return true
    }
    /**
     * A null activity gives false.
     */
    fun shouldShowRationale(activity: Activity?, perm: String): Boolean {
        return if (activity != null) {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)
        } else false
    }

    fun requestPermission(activity: Activity, perm: String, listener: PermissionListener) {
        // 没有权限
        if (!hasPermission(activity, perm)) {
            if (shouldShowRationale(activity, perm)) {
                listener.onShowRationale()
            } else {
                // 检查过后立即设置
                val perms = PermissionEntrance.isPermissionRequested(perm)
                // When no rationale is due and the permission was marked as requested before, the
                // flag is cleared before reporting never-ask-again. Later calls then report
                // onDenied until the permission is marked again.
                if (perms) {
                    PermissionEntrance.setPermissionRequested(perm, false)
                    listener.onNeverAskAgain()
                } else {
                    listener.onDenied()
                }
            }
        } else {
            listener.onGranted()
        }
    }

    interface PermissionListener {
        fun onGranted()
        fun onShowRationale()
        /**
         * 拒绝
         */
        fun onNeverAskAgain()
        fun onDenied()
    }
}
