/*
 * Smooth scroller that settles the target view with its center on the center of the RecyclerView,
 * at a fixed pace per inch.
 */
package com.cf.jgpdf.modules.puzzle.recycler

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

abstract class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Ignores snapPreference and returns the offset between the two centers: box 0..1000 and
        // view 700..900 give 500 - 800 = -300.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Gives milliseconds per pixel, set to 100 ms per inch, so at 400 dpi each pixel takes
        // 0.25 ms.
        return 100f / displayMetrics.densityDpi
    }

    // The scroll direction comes from the CenterLinearLayoutManager that started this scroller.
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return (layoutManager as CenterLinearLayoutManager).computeScrollVectorForPosition(
            targetPosition
        )
    }
}
