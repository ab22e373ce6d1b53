/*
 * Lists the permissions the app handles, each with two string resource ids; storage and camera get
 * title and message strings, while phone state carries 0 for both.
 */
package app.permission

import android.Manifest
import com.cf.jgpdf.R
import com.cf.jgpdf.permission.PermissionInfo

object PermissionRegistry {

    @JvmField
    val sPermissionInfos = arrayOf(
        PermissionInfo(Manifest.permission.READ_PHONE_STATE, 0, 0),

        PermissionInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.common_permission_storage_title, R.string.common_msg_no_storage_permission),

        PermissionInfo(Manifest.permission.CAMERA, R.string.common_permission_camera_title,R.string.common_no_camera_permission)
    )


}
