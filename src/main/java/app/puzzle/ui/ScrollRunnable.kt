/*
 * Smoothly scrolls the fragment's template list to the stored position when run.
 */
package app.puzzle.ui

import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment

class ScrollRunnable(
    private val fragment: PuzzleFragment,
    private val position: Int
) : Runnable {

    override fun run() {
        fragment.binding.puzzleTemplateRecyclerView.smoothScrollToPosition(position)
    }
}
