/*
 * Turns raw sensor angles into a stored multiple of 90 degrees, replacing the value in
 * OrientationState only when the device has moved far enough from the stored angle.
 */
package app.camera.capture

import android.content.Context
import android.view.OrientationEventListener
import kotlin.math.abs

class OrientationTracker(
    private val orientationState: OrientationState,
    private val context: Context,
    listenerContext: Context
) : OrientationEventListener(listenerContext) {

    override fun onOrientationChanged(orientation: Int) {
        val lastOrientation = orientationState.orientation
        val orientationChanged = if (lastOrientation == -1) {
            true
        } else {
            val dist = abs(orientation - lastOrientation)
            // Distance wraps around the circle: raw 340 against stored 0 gives min(340, 20) = 20,
            // so 0 is kept; raw 310 gives 50 and snaps to (355 / 90) * 90 = 270.
            minOf(dist, 360 - dist) >= 50
        }

        // 取整到最近的 90 度
        orientationState.orientation = if (orientationChanged) {
            ((orientation + 45) / 90 * 90) % 360
        } else {
            lastOrientation
        }
    }
}
