/*
 * Turns touches on a RecyclerView's children into click and long-click callbacks carrying the
 * adapter position. Each intercepted event on a child records that child and its position, then
 * feeds the GestureDetector. A completed tap is reported and consumed. A long press is reported
 * from the last recorded child. Events on empty space are not handled.
 */
package com.cf.jgpdf.modules.tabfile

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * 点击和长点击
 */
class RecyclerviewItemClickListener(
        context: Context, private val listener: ItemClickCallback
): RecyclerView.OnItemTouchListener {
    interface ItemClickCallback {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    private val gestureDetector: GestureDetector
    /**
     * Held weakly so a recycled child can be collected, which means onItemLongClick may receive
     * null.
     */
    private var pressedView: WeakReference<View>? = null
    private var pressedPosition: Int? = null

    init {
        val callback = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(event: MotionEvent) {
                // Uses the position from the most recent intercepted event on a child.
                pressedPosition?.let {
                    listener.onItemLongClick(pressedView?.get(), it)
                }
            }
        }
        gestureDetector = GestureDetector(context, callback)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        if (child == null) {
            return false
        } else {
            pressedView = WeakReference(child)
            // This may be RecyclerView.NO_POSITION (-1) for a child not yet laid out; no
            // callback is made for such a child.
            pressedPosition = rv.getChildAdapterPosition(child)
                    .takeIf { it != RecyclerView.NO_POSITION }
            // Only onSingleTapUp returns true among the overridden callbacks, so mostly the tap's
            // up event is consumed here.
            return if (gestureDetector.onTouchEvent(e)) {
                pressedPosition?.let { listener.onItemClick(child, it) }
                true
            } else {
                // Returning false lets the event continue to the child views.
                false
            }
        }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
