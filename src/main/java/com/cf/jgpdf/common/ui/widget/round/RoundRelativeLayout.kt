/*
 * RelativeLayout that draws its children through a ClipHolder built from GeneralRoundLayout
 * attributes. Each constructor creates that holder. Every draw pass clips the canvas before the
 * children are drawn and calls the outline step after them. Every layout pass gives the holder the
 * current paddings, and setCornerRadius passes the radius on to the same clip object.
 */
package com.cf.jgpdf.common.ui.widget.round

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.cf.jgpdf.R
import app.ui.clip.holder.ClipHolder

class RoundRelativeLayout : RelativeLayout{
    /**
     * Delegating to the two-argument constructor means the holder is created only once on this
     * path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initRoundViewImpl(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initRoundViewImpl(this, context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : 
            super(context, attrs, defStyleAttr, defStyleRes){
        initRoundViewImpl(this, context, attrs)
    }

    /**
     * Every constructor assigns this before any layout or draw can run. Calling initRoundViewImpl
     * again replaces the holder and its settings.
     */
    lateinit var roundViewImpl: ClipHolder
    
    fun initRoundViewImpl(view: View, context: Context, attrs: AttributeSet?){
        roundViewImpl = ClipHolder(view, context, attrs, R.styleable.GeneralRoundLayout, 0)
    }
    
    /**
     * Order matters here: clipping before super.dispatchDraw limits the children to the clip, and
     * applyOutline runs only after all of them are drawn.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundViewImpl.clip.clipToOutline(canvas)
        super.dispatchDraw(canvas)
        roundViewImpl.clip.applyOutline(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The clip holder gets the view's paddings after every layout pass, even when they are
        // unchanged.
        roundViewImpl.clip.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    fun setCornerRadius(radius: Float) {
        roundViewImpl.clip.setRadius(radius)
    }
}
