package app.core.base.ui.mvvm.binding.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a list out as a grid of spanCount columns (RecyclerViewBindings.addSpacing) and keeps an
 * even gap of spacingDp between its columns and between its rows, none at the outer edges.
 */
class SpacingItemDecoration @JvmOverloads constructor(
    val spanCount: Int,
    private val spacingDp: Float = 8f
) : RecyclerView.ItemDecoration() {

    init {
        require(spanCount > 0) { "spanCount must be positive: $spanCount" }
    }

    fun createLayoutManager(recyclerView: RecyclerView): GridLayoutManager =
        GridLayoutManager(recyclerView.context, spanCount)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val spacing = spacingDp * view.resources.displayMetrics.density
        val column = position % spanCount
        // Each column gives up the same total width: for 3 columns and 24px, 0+16, 8+8, 16+0.
        outRect.left = (column * spacing / spanCount).toInt()
        outRect.right = (spacing - (column + 1) * spacing / spanCount).toInt()
        outRect.top = if (position >= spanCount) spacing.toInt() else 0
        outRect.bottom = 0
    }
}
