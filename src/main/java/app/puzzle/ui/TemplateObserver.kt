/*
 * Rebuilds pages for a newly selected template, then marks unsaved changes after applyTemplate has
 * reset the flag.
 */
package app.puzzle.ui

import androidx.lifecycle.Observer
import app.puzzle.model.Template
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment

class TemplateObserver(
    private val fragment: PuzzleFragment
) : Observer<Template> {

    override fun onChanged(t: Template) {
        fragment.delegate.applyTemplate(t)
        fragment.viewModel.hasUnsavedChanges.set(true)
    }
}
