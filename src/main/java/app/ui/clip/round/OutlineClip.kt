/*
 * Rounds a view's corners with the platform outline mechanism rather than by drawing on the
 * canvas; padding has no effect in this strategy.
 */
package app.ui.clip.round

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

class OutlineClip(view: View, context: Context, attrs: AttributeSet?, round: IntArray, radius : Int):BaseClip(view,context,attrs,round,radius){

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        //nothing to do
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun clipToOutline(canvas: Canvas) {
        // Clipping follows whatever outline the view's provider supplies, such as the one that
        // applyOutline installs.
        view.setClipToOutline(true)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun applyOutline(canvas: Canvas) {
        // The provider reads the view's current width, height and radius each time the outline is
        // queried, so a later setRadius shows on the next query.
        view.outlineProvider=object :ViewOutlineProvider(){
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0,0,this@OutlineClip.view.width,this@OutlineClip.view.height,radius);
            }

        }

    }
}
