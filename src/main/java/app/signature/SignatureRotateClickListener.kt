/*
 * Animates a quarter turn of the clip canvas. It plays a scale and a rotation together for 200 ms,
 * both pivoting on the canvas centre. The same scale factor is passed to ShapeAnimationListener.
 */
package app.signature

import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import app.pdf.main.modules.imaging.edit.anim.ShapeAnimationListener
import com.cf.jgpdf.modules.signature.SignatureActivity

class SignatureRotateClickListener(
    private val activity: SignatureActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picEditView = activity.vBinding.signaturePicEditView
        val clipCanvasView = picEditView.clipCanvasView
        val s1 = picEditView.scaleFor(clipCanvasView.shapeRotation)
        // The modulo keeps the next rotation in the range 0 to 359. For example, 270 plus 90 gives
        // 0.
        val s2 = picEditView.scaleFor(((clipCanvasView.shapeRotation + 90) % 360))
        // The ratio of the fit scales at the current and the next rotation. For example, s1 = 0.5
        // and s2 = 1.0 give a scale of 0.5.
        val scale = s1 / s2
        val listener = ShapeAnimationListener(picEditView, scale)
        // The scale starts at the ratio and ends at 1, so the view finishes at its normal size.
        val scaleAnimation = ScaleAnimation(
            scale, 1f,
            scale, 1f,
            clipCanvasView.width / 2f, clipCanvasView.height / 2f
        )
        // The rotation goes from -90 to 0 degrees, a clockwise turn that ends with no rotation
        // applied.
        val rotateAnimation = RotateAnimation(
            -90f, 0f,
            clipCanvasView.width / 2f, clipCanvasView.height / 2f
        )
        // A hardware layer lets the animated frames draw from a cached texture.
        clipCanvasView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Passing true makes both animations share the set's interpolator.
        val animationSet = AnimationSet(true)
        animationSet.duration = 200
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(rotateAnimation)
        animationSet.setAnimationListener(listener)
        clipCanvasView.startAnimation(animationSet)
    }
}
