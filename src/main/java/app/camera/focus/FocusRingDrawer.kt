package app.camera.focus

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.cf.jgpdf.R

/**
 * The tap-to-focus ring drawn on the RenderOverlayView. ringState: 0 nothing shown, 1 focusing
 * (the ring shrinks onto the point), 2 result shown, 8 hidden after a result.
 */
class FocusRingDrawer(context: Context) : FocusOverlayDrawer() {

    /**
     * Progress of a running animation, from 0 to 1.
     */
    class FocusAnimation(val animator: ValueAnimator) {
        var scale: Float = 0f
    }

    var ringAnimation: FocusAnimation? = null
    var successAnimation: FocusAnimation? = null

    var focusCenter: Point? = null
    var hidden = false
    var ringState = 0
    var focusSucceeded = false

    var paint: Paint? = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    val focusNormalColor = Color.WHITE
    val focusSuccessColor = Color.parseColor("#4CD964")
    val focusFailColor = Color.parseColor("#FF3B30")

    private val density = context.resources.displayMetrics.density
    val outerStrokeWidth = 1.5f * density
    val innerStrokeWidth = 1f * density

    var centerX = 0f
    var centerY = 0f
    var outerRadius = 0f

    // The ring appears at startRadius and shrinks to targetRadius while focusing.
    val targetRadius: Float =
        context.resources.getDimensionPixelSize(R.dimen.camera_scan_camera_focus_size) / 2f
    val startRadius: Float = targetRadius * 1.4f

    /**
     * A drawable shown instead of the focus areas; none is used by the camera screen.
     */
    var pendingDrawable: Drawable? = null

    /**
     * Focus and metering areas drawn under the ring, in view coordinates.
     */
    var areas: MutableList<FocusArea>? = ArrayList()

    /**
     * The view the ring is shown in; it runs the delayed hide.
     */
    var container: View? = null

    val disappearRunnable = Runnable {
        cancelFocus()
        ringState = 8
        setVisible(false)
    }

    override fun attach(overlayView: com.cf.jgpdf.modules.camerascan.widget.RenderOverlayView?) {
        super.attach(overlayView)
        container = overlayView
    }

    /**
     * Shows the ring at a touched point and starts shrinking it onto the point.
     */
    fun startFocus(x: Int, y: Int) {
        container?.removeCallbacks(disappearRunnable)
        cancelFocus()
        focusCenter = Point(x, y)
        centerX = x.toFloat()
        centerY = y.toFloat()
        hidden = false
        focusSucceeded = false
        ringState = 1
        setVisible(true)
        animateRing(200, true, startRadius, targetRadius)
    }

    /**
     * Shows the ring for a focus the camera started by itself: at the last point, or the centre of
     * the view when none was touched.
     */
    fun showFocusResult() {
        if (ringState == 1 && visible) {
            return
        }
        val view = container
        val center = focusCenter ?: Point((view?.width ?: 0) / 2, (view?.height ?: 0) / 2)
        startFocus(center.x, center.y)
    }

    /**
     * Ends the focusing ring: unlocked means the camera focused, otherwise the ring shows the
     * failure colour. Either way it disappears after a moment.
     */
    fun setLocked(locked: Boolean) {
        if (ringState == 0 || ringState == 8) {
            return
        }
        ringAnimation?.animator?.cancel()
        ringAnimation = null
        outerRadius = targetRadius
        ringState = 2
        focusSucceeded = !locked
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(150)
        val animation = FocusAnimation(animator)
        animator.addUpdateListener {
            animation.scale = it.animatedValue as Float
            container?.invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(a: Animator) {
                if (successAnimation === animation) {
                    successAnimation = null
                }
                container?.invalidate()
            }
        })
        successAnimation = animation
        animator.start()
        container?.postDelayed(disappearRunnable, HIDE_DELAY)
    }

    /**
     * Animates the ring radius from one value to the other. A growing ring (the focus result)
     * hides itself afterwards.
     */
    fun animateRing(duration: Long, shrinking: Boolean, from: Float, to: Float) {
        ringAnimation?.animator?.cancel()
        outerRadius = from
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
        animator.interpolator = DecelerateInterpolator()
        val animation = FocusAnimation(animator)
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            animation.scale = fraction
            outerRadius = from + (to - from) * fraction
            container?.invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(a: Animator) {
                if (ringAnimation === animation) {
                    ringAnimation = null
                }
                outerRadius = to
                if (!shrinking) {
                    container?.postDelayed(disappearRunnable, HIDE_DELAY)
                }
                container?.invalidate()
            }
        })
        ringAnimation = animation
        animator.start()
    }

    fun cancelFocus() {
        ringAnimation?.animator?.cancel()
        ringAnimation = null
        successAnimation?.animator?.cancel()
        successAnimation = null
    }

    fun drawFocusArea(canvas: Canvas, area: FocusArea, scale: Float) {
        val p = paint ?: return
        val oldStyle = p.style
        val path = area.path
        if (path != null) {
            p.style = Paint.Style.STROKE
            p.color = area.strokeColor
            canvas.drawPath(path, p)
        } else {
            p.style = Paint.Style.FILL
            p.color = area.color
            canvas.drawCircle(area.centerX, centerY, area.innerRadius * scale, p)
            if (area.focused) {
                p.style = Paint.Style.STROKE
                p.color = area.strokeColor
                canvas.drawCircle(area.centerX, centerY, area.radius * scale, p)
            }
        }
        p.style = oldStyle
    }

    companion object {
        private const val HIDE_DELAY = 800L
    }
}
