/*
 * Wraps an android.util.Size and records its longer and shorter sides at construction, so
 * 1080x1920 and 1920x1080 both print as SmartSize(1920x1080).
 */
package app.camerascan.size

import android.util.Size
import kotlin.math.max
import kotlin.math.min

class SmartSize(width: Int, height: Int) {
    var size: Size
    var longSide: Int
    var shortSide: Int

    init {
        size = Size(width, height)
        longSide = max(size.width, size.height)
        shortSide = min(size.width, size.height)
    }

    override fun toString(): String {
        return "SmartSize(${longSide}x$shortSide)"
    }

    companion object {
        val FULL_HD = SmartSize(1920, 1080)
        val UNSPECIFIED: SmartSize? = null
    }
}
