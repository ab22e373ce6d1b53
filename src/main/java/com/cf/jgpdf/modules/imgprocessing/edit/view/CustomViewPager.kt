/*
 * Adds a switch to ViewPager that turns touch handling on and off. While it is disabled, both
 * touch hooks return false without running the pager's own handling, so swipes do not change
 * pages.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attributeSet: AttributeSet) : ViewPager(context, attributeSet) {

    private var userInputEnabled: Boolean = true

    fun setUserInputEnabled(enable: Boolean) {
        userInputEnabled = enable
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning false never claims the gesture from child views.
        return if (userInputEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (userInputEnabled) super.onTouchEvent(event) else false
    }
}
