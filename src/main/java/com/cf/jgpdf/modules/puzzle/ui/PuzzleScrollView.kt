/*
 * Scroll container that never intercepts touches, so child views always receive gestures first; it
 * scrolls only when children leave events unconsumed.
 */
package com.cf.jgpdf.modules.puzzle.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class PuzzleScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
