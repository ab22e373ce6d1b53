/*
 * Lays out items in one linear list, and gives child views without their own layout params full
 * width and a height that wraps their content.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ActionListLayoutManager protected constructor() : LinearLayoutManager(null) {


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

}
