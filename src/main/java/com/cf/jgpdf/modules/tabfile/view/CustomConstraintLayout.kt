/*
 * A ConstraintLayout that tells one registered callback about every ACTION_DOWN reaching its
 * intercept step, then intercepts exactly as the base class would. The callback is wrapped in an
 * ActionDownListener held in a single field, so setting a new one replaces the previous one.
 */
package com.cf.jgpdf.modules.tabfile.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CustomConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var actionDownListener: OnActionDownListener? = null


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Only the down event is reported; moves and ups pass through without a callback.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            actionDownListener?.onActionDown(ev)
        }
        // The base result is returned unchanged, so reporting the down never takes the touch away
        // from children.
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnActionDownListener(block: (MotionEvent) -> Unit) {
        actionDownListener = ActionDownListener(block)
    }

    interface OnActionDownListener {
        fun onActionDown(ev: MotionEvent)
    }

    class ActionDownListener(val block: (MotionEvent) -> Unit): OnActionDownListener{
        override fun onActionDown(ev: MotionEvent) {
            block.invoke(ev)
        }
    }
}
