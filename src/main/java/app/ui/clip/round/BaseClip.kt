package app.ui.clip.round

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BaseClip(public val view:View,context: Context,attrs:AttributeSet?,round:IntArray,radius:Int):ClipStrategy{
    // exposed as a plain field so it does not clash with setRadius(Float)
    @JvmField
    var radius:Float=4.0f
    init {
        val typedArray=context.obtainStyledAttributes(attrs,round)
        // radius is an index into round, not a size; 4.0 applies when the attribute is unset.
        this.radius=typedArray.getDimension(radius,4.0f)
        typedArray.recycle();
    }

    override fun setRadius(radius: Float) {
        this.radius=radius
    }

}
