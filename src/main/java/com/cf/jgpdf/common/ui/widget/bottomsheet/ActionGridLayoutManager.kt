/*
 * Lays out items in a grid of spanCount columns, and gives any child view that lacks its own
 * layout params full width and a height that wraps its content.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ActionGridLayoutManager(val context : Context, layoutContext: Context?, spanCount: Int) : GridLayoutManager(layoutContext, spanCount) {


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }


}
