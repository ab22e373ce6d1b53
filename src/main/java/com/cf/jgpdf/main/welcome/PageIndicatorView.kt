/*
 * Draws a centred horizontal row of round dots, one for each page of a ViewPager2, and colours the
 * current page's dot differently. bindViewPager2 builds the dots from the adapter's item count and
 * keeps them in step through two listeners: a data observer that rebuilds them on a full change,
 * and a page callback that moves the highlight.
 */
package com.cf.jgpdf.main.welcome

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Row of dots under the welcome pager: one dot a page, the current page's dot highlighted. The
 * dots follow the pager once bindViewPager2 has been called.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 8 dp in pixels, for example 22 px at density 2.75. It sets each dot's width and height, and
     * half of it on each side makes the gap between dots.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun bindViewPager2(pager: ViewPager2) {
        val adapter = pager.adapter
        setCount(adapter?.itemCount ?: 0)
        select(pager.currentItem)
        // With no adapter set yet, no dots are made and no observer is registered. Only the
        // whole-data onChanged notification rebuilds the dots.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                setCount(adapter.itemCount)
                select(pager.currentItem)
            }
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    private fun setCount(count: Int) {
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            val lp = LayoutParams(dotSize, dotSize)
            lp.marginStart = dotSize / 2
            lp.marginEnd = dotSize / 2
            addView(dot, lp)
        }
        // Colours the new dots by the remembered position. A position past the last dot leaves
        // every dot unhighlighted.
        select(selected)
    }

    private fun select(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setColor(if (i == position) 0xFF3F7BF6.toInt() else 0x333F7BF6)
            getChildAt(i).background = shape
        }
    }
}
