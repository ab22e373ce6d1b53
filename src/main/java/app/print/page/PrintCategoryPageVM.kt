/*
 * Pairs a PrintCategory with the PrintViewModel given to ViewModelHolder.
 */
package app.print.page

import app.print.model.PrintCategory
import app.ui.observer.ViewModelHolder
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintViewModel

class PrintCategoryPageVM internal constructor(
    @JvmField val data: PrintCategory,
    viewModel: PrintViewModel
) :
    ViewModelHolder<PrintViewModel?>(viewModel) {
}
