/*
 * Implements EasyPermissions.PermissionCallbacks with empty bodies, so a subclass, such as the
 * anonymous object in PermissionEntrance, overrides only the results it needs.
 */
package com.cf.jgpdf.permission

import pub.devrel.easypermissions.EasyPermissions

open class BasePermissionCallback : EasyPermissions.PermissionCallbacks{
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

}
