/*
 * Click listener that selects the adapter item at its fixed position, passing true.
 */
package app.puzzle.adapter

import android.view.View
import com.cf.jgpdf.modules.puzzle.recycler.PuzzleTemplateAdapter

class TemplateClickListener(
    private val adapter: PuzzleTemplateAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.selectItem(position, true)
    }
}
