/*
 * Adds a fixed gap of spacing pixels below every grid cell and leaves the other sides of each cell
 * unchanged.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSheetGridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = spacing
    }
}
