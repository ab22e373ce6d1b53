/*
 * A plain view that consumes every touch it receives, first passing the event to an optional
 * GestureDetector and then to an optional CameraTouchListener. Both are public nullable properties
 * that are set after construction.
 */
package com.cf.jgpdf.modules.camerascan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureInterceptView : View {



    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                gestureDetector?.onTouchEvent(event)
                cameraTouchListener?.onCameraTouch(event)
                // Returning true claims the whole gesture, so the MOVE and UP events that follow
                // keep arriving at this listener.
                return true
            }
        })
    }

    var gestureDetector: GestureDetector? = null

    var cameraTouchListener: CameraTouchListener? = null




    interface TouchStateListener{
        // 手势开始
        fun onGestureStart()
        // 手势结束
        fun onGestureEnd()
    }

    interface CameraTouchListener{
        fun onCameraTouch(event:MotionEvent)
    }
}
