/*
 * After canvas setup finishes, adds any missing canvas views to the root layout, then hides the
 * loading state and publishes the page count, the current page and the end of paper loading.
 */
package com.cf.jgpdf.modules.puzzle.ui

import android.util.SparseArray
import app.puzzle.ui.PuzzleCanvasManager
import com.cf.jgpdf.modules.puzzle.core.CanvasBitmapView

class InitializeCompleteAction(private val manager: PuzzleCanvasManager) : () -> Unit {
	override fun invoke() {
		// Attach every canvas view that is not yet in the layout at its index
		val canvasViews: SparseArray<CanvasBitmapView> = manager.canvasViews
		for (i in 0 until canvasViews.size()) {
			val id = canvasViews.keyAt(i)
			val canvasView = canvasViews.valueAt(i)
			if (manager.root.getChildAt(id) == null) {
				manager.root.addView(canvasView, id)
			}
		}
		// The loading state is dismissed 20 ms later, posted on the scroll view rather than right
		// away.
		manager.scrollView.postDelayed({ manager.loadingState.dismiss() }, 20)
		manager.vm.pageCount.postValue(manager.canvasViews.size())
		manager.pageChangeListener(manager.currentIndex, manager.canvasViews.size())
		manager.vm.isLoadingPapers.postValue(false)
	}
}
