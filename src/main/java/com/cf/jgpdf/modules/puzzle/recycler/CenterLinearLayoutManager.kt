/*
 * Non-reversed linear layout manager whose smooth scrolls bring the target item to the center of
 * the list rather than just into view.
 */
package com.cf.jgpdf.modules.puzzle.recycler

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLinearLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // CenterSmoothScroller is abstract, so each call builds a fresh anonymous instance that
        // does the centering.
        val linearSmoothScroller: LinearSmoothScroller =
            object : CenterSmoothScroller(recyclerView.context) {
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
