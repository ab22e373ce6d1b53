/*
 * Plain mutable record of one drawn focus area's geometry, colours, focus flag and optional
 * outline path.
 */
package app.camera.focus

import android.graphics.Path

class FocusArea {
    var left: Float = 0f
    var centerX: Float = 0f
    var radius: Float = 0f
    var innerRadius: Float = 0f
    var color: Int = 0
    var strokeColor: Int = 0
    var focused: Boolean = false
    var path: Path? = null

    fun getRight(): Float = centerX + innerRadius
}
