/*
 * Forwards every touch event to an optional TouchEventHandler and returns its result, so the
 * handler decides whether this view consumes the gesture. With no handler set, events pass through
 * unconsumed.
 */
package com.cf.jgpdf.modules.camerascan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TopInterceptView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    interface TouchEventHandler {
        fun handleTouch(event: MotionEvent): Boolean
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on DOWN means the rest of that gesture is not delivered to this view.
        return cameraTouchListener?.handleTouch(event) ?: false
    }

    var cameraTouchListener: TouchEventHandler? = null
}
