/*
 * Turns a fling into a direction code and forwards horizontal flings to listener.
 */
package app.camera.clip

import android.view.GestureDetector
import android.view.MotionEvent
import app.util.Logger
import com.cf.jgpdf.modules.camerascan.widget.GestureInterceptView

class SlideGestureListener : GestureDetector.SimpleOnGestureListener() {

    var listener: GestureInterceptView.TouchStateListener? = null

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val x1 = e1.x
        val y1 = e1.y
        val x2 = e2.x
        val y2 = e2.y
        val minDistance = 10

        // Horizontal movement is tested first, so a fling with dx=30 and dy=50 gives 2, not 4;
        // movement under 10 pixels on both axes gives 0.
        val slideDirection = when {
            x2 - x1 > minDistance -> 2 // 右滑
            x1 - x2 > minDistance -> 1 // 左滑
            y2 - y1 > minDistance -> 4 // 下滑
            y1 - y2 > minDistance -> 3 // 上滑
            else -> 0
        }

        Logger.info("Camera", "slideDirection: $slideDirection")

        listener?.let {
            // Only right (2, end) and left (1, start) reach listener; vertical codes are just
            // logged.
            when (slideDirection) {
                2 -> it.onGestureEnd()
                1 -> it.onGestureStart()
            }
        }

        return true
    }
}
