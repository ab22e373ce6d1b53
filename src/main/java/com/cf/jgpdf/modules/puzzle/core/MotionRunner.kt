/*
 * Turns a stream of pointer positions into move, scale and rotate callbacks, and modeEnabled
 * switches each mode on or off. Positions pushed into swimSubject are handled on the main thread.
 * Each step is compared with the previous position, distance and angle kept in the fields. Scaling
 * and rotation are measured about pivot, and scale steps are sized by baseDistance, so both should
 * be set before positions arrive.
 */
package com.cf.jgpdf.modules.puzzle.core

import android.graphics.PointF
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt

class MotionRunner(val callback: Callback) {

    enum class Mode {
        Move,
        Scale,
        Rotate
    }

    var modeEnabled: MutableMap<Mode, Boolean> = mutableMapOf(
            Mode.Move to true,
            Mode.Scale to false,
            Mode.Rotate to false
    )

    // Pointer positions; only the latest one is handled, on the main thread.
    val swimSubject by lazy {
        // The subscription starts on first access, and the serialized subject is returned so any
        // thread may push positions into it.
        val subject = PublishSubject.create<Pair<Float, Float>>().toSerialized()
        subject.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val dx = it.first - lastPosition[0]
                val dy = it.second - lastPosition[1]
                if (modeEnabled.isEnabled(Mode.Move)) {
                    callback.onMove(dx, dy)
                }

                val distance = sqrt((dx * dx + dy * dy).toDouble()).toFloat()

                if (modeEnabled.isEnabled(Mode.Scale)) {
                    val num = sqrt(((it.first - pivot.x) * (it.first - pivot.x) + (it.second - pivot.y) * (it.second - pivot.y)).toDouble()).toFloat()
                    // This is the step length over baseDistance. For example, a step of 3,4 with
                    // baseDistance 100 gives 0.05, which becomes 1.05 when moving away from the
                    // pivot or 0.95 when moving closer.
                    var scal = abs((distance / baseDistance).toFloat())
                    // Moving towards the pivot shrinks, moving away grows.
                    if (num < lastDistance) {
                        scal *= -1
                    }
                    lastDistance = num

                    scal += 1
                    callback.onScale(scal, scal, pivot.x, pivot.y)
                }
                if (modeEnabled.isEnabled(Mode.Rotate)) {
                    val angle = Math.toDegrees(atan2(pivot.y.toDouble() - it.second, pivot.x.toDouble() - it.first))

                    // The first rotate event only records the angle, so no delta is reported
                    // against the initial zero.
                    if (!rotationStarted) {
                        rotationStarted = true
                    } else {
                        val rotationDelta = (angle - lastAngle).toFloat()

                        callback.onRotate(rotationDelta, pivot.x, pivot.y)
                    }
                    lastAngle = angle
                }
                // These are updated last, so every mode above measures against the previous event.
                lastPosition[0] = it.first
                lastPosition[1] = it.second
            }
        subject
    }

    var lastAngle = 0.0
    var rotationStarted = false

    private fun Map<Mode, Boolean>.isEnabled(type: Mode) = this[type] == true

    var baseDistance: Float = 0f

    var lastDistance = 0f

    var pivot = PointF()
    var currentPoint = PointF()
    val lastPosition = arrayOf(-1f, -1f)

    interface Callback {

        fun onScale(x: Float, y: Float, centerX: Float, centerY: Float)

        fun onRotate(rotation: Float, centerX: Float, centerY: Float)

        fun onMove(dx: Float, dy: Float)
    }

}
