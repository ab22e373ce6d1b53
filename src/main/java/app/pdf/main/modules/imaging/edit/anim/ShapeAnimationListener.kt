package app.pdf.main.modules.imaging.edit.anim

import android.view.View
import android.view.animation.Animation
import com.cf.jgpdf.modules.signature.view.SignaturePicEditView

/**
 * Turns the signature picture and its clip area by 90 degrees as the turn animation starts. The
 * animation runs from the old look (turned back -90 degrees, at [scale] times the new fit) to the
 * new one, so the picture seems to turn in place.
 */
class ShapeAnimationListener(
    private val picEditView: SignaturePicEditView,
    private val scale: Float
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        val clipCanvasView = picEditView.clipCanvasView
        clipCanvasView.shapeRotation = clipCanvasView.shapeRotation + 90
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The hardware layer only serves the animation.
        picEditView.clipCanvasView.setLayerType(View.LAYER_TYPE_NONE, null)
        picEditView.clipCanvasView.invalidate()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun toString(): String = "ShapeAnimationListener(scale=$scale)"
}
