package app.core.main.modules.camera.device

import android.hardware.Camera

/**
 * Orders picture sizes by pixel count, largest first, so index 0 is the HD size.
 */
class PictureSizeComparator : Comparator<Camera.Size> {
    override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
        val s1 = lhs.width.toLong() * lhs.height
        val s2 = rhs.width.toLong() * rhs.height
        return s2.compareTo(s1)
    }
}
