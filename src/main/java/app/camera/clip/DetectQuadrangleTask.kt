/*
 * Detects a quadrangle in helper.rawImage for one frame, decides whether it replaces the held one,
 * then updates the view transform. rawImage must be set before call runs.
 */
package app.camera.clip

import com.cf.scan.core.Scanner
import java.util.concurrent.Callable

class DetectQuadrangleTask(
    private val helper: ClipAreaHelper,
    private val width: Int,
    private val height: Int,
    private val viewWidth: Int,
    private val viewHeight: Int
) : Callable<Unit> {

    override fun call() {
        Scanner.getQuadrangle(helper.rawImage!!, width, height)?.let {
            // The first result is kept outright; a later one replaces it when any corner is not
            // nearby the held corner, or when its isOutOfBounds is false.
            if (helper.holder.quadrangle == null) {
                helper.holder.quadrangle = it
            } else if(!(it.isNearby(it.topLeft,helper.holder.quadrangle!!.topLeft)
                    &&it.isNearby(it.topRight, helper.holder.quadrangle!!.topRight)
                    &&it.isNearby(it.bottomLeft, helper.holder.quadrangle!!.bottomLeft)
                    &&it.isNearby(it.bottomRight, helper.holder.quadrangle!!.bottomRight))||!it.isOutOfBounds(width, height)){
                    helper.holder.quadrangle = it
            }
        }
        helper.transform.update(
            viewWidth, viewHeight,
            width, height,
            helper.rotation, 0F, 0F
        )
    }
}
