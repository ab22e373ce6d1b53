package app.base.core.ui.binding.adapter.model

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The layout of a file list as the list layouts ask for it (RecyclerViewBindings.setup and its
 * other names): one column, top to bottom, which stays empty until items are bound.
 */
class EmptyFileList {

    fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager =
        LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
}
