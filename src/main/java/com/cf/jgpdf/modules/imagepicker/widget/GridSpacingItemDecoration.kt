/*
 * Gives each RecyclerView grid cell left, right, top and bottom offsets so that columns and rows
 * are spaced evenly, with the same gap on the outer edges as well when includeEdge is set. The
 * column is the adapter position modulo spanCount, so this assumes every item fills exactly one
 * span.
 */
package com.cf.jgpdf.modules.imagepicker.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // A negative position, such as NO_POSITION for a view that is being removed, gets zero
        // offsets.
        if (position >= 0 ) {
            val column = position % spanCount // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of
                // 30/10, 20/20 and 10/30, so each inner gap adds up to 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) {
                    // top edge
                    outRect.top = spacing
                }
                // item bottom
                outRect.bottom = spacing
            } else {
                // With the same numbers and no edges, the offsets are 0/20, 10/10 and 20/0, so the
                // outer sides stay flush.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Skipping the first row keeps any gap from appearing above the grid.
                if (position >= spanCount) { // item top
                    outRect.top = spacing
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
