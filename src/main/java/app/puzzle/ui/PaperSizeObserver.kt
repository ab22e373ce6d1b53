/*
 * Reacts to a paper change by rebuilding the pages with the selected template, or the default one
 * when none is selected, then updating the size label and marking unsaved changes.
 */
package app.puzzle.ui

import androidx.lifecycle.Observer
import app.puzzle.model.PaperOption
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment

class PaperSizeObserver(
    private val fragment: PuzzleFragment
) : Observer<PaperOption> {

    override fun onChanged(paperOption: PaperOption) {
        fragment.delegate.applyTemplate(
            fragment.viewModel.selectedTemplate.value
                ?: fragment.viewModel.templates[fragment.viewModel.defaultTemplatePosition]
        )
        fragment.binding.puzzlePaperSize.text = paperOption.name
        fragment.viewModel.hasUnsavedChanges.set(true)
    }
}
