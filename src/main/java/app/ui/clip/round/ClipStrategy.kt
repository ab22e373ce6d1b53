/*
 * Corner-radius, padding and outline-clipping operations that a clipped view delegates to.
 */
package app.ui.clip.round

import android.graphics.Canvas

interface ClipStrategy{

    fun setRadius(radius:Float)

    fun setPadding(left:Int,top:Int,right:Int,bottom:Int)

    fun clipToOutline(canvas: Canvas)

    fun applyOutline(canvas: Canvas)

}
