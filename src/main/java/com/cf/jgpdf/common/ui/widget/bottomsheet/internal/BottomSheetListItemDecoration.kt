/*
 * Draws one-pixel separator lines across the full list width, on top of the items, based on which
 * neighbouring items have view type 3.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.cf.jgpdf.R

class BottomSheetListItemDecoration(val context: Context) :
    RecyclerView.ItemDecoration() {
    val paint: Paint
    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        val layoutManager = parent.layoutManager
        if (adapter != null && layoutManager != null) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(view)
                // Draws a line at a child's top unless the item above it has type 3. Position 0
                // never gets a top line. For example, with types [1,3,1], position 1 gets a top
                // line because its predecessor has type 1, and position 2 gets none because its
                // predecessor has type 3.
                if (position > 0) {
                    val beforePosition = position - 1
                    val beforeViewType = adapter.getItemViewType(beforePosition)
                    if (beforeViewType != 3) {
                        val lineTop = layoutManager.getDecoratedTop(view)
                        c.drawLine(
                            0f, lineTop.toFloat(), parent.width.toFloat(), lineTop.toFloat(), paint
                        )
                    }
                }
                // Also draws a line at the bottom of any child whose next item has type 3. In the
                // [1,3,1] example, item 0 gets a bottom line in the same place as item 1's top
                // line.
                if (position + 1 < adapter.itemCount && adapter.getItemViewType(position + 1) == 3) {
                    val lineBottom = layoutManager.getDecoratedBottom(view)
                    c.drawLine(
                        0f,
                        lineBottom.toFloat(),
                        parent.width.toFloat(),
                        lineBottom.toFloat(),
                        paint
                    )
                }
            }
        }
    }

    /**
     * A stroke width of 1 gives a hairline, and its colour comes from the separator colour
     * resource.
     */
    init {
        paint = Paint()
        paint.strokeWidth = 1f
        paint.style = Paint.Style.STROKE
        paint.color = context.resources.getColor(R.color.awesomeui_color_separator)
    }
}
