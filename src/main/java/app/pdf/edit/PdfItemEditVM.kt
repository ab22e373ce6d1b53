/*
 * Binds one text item of a PDF edit screen to the shared PdfEditVM. It keeps the item, a title,
 * and a map of StickerItem keyed by Int, and its click command flips the view model's loading
 * flag.
 */
package app.pdf.edit

import android.view.View
import app.common.CurrentFile
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.ui.observer.ViewModelHolder
import app.pdf.model.TextState
import app.pdf.ui.StickerItem
import com.cf.jgpdf.modules.pdf.viewmodel.PdfEditVM

class PdfItemEditVM(viewModel: PdfEditVM, pdfItemBean: TextState) : ViewModelHolder<PdfEditVM>(viewModel) {
    @JvmField var pdfItem: TextState = pdfItemBean
    /**
     * This reads CurrentFile.filePath once at construction, so later changes to that path do not
     * show up here.
     */
    @JvmField var title: String = CurrentFile.filePath
    /**
     * A LinkedHashMap iterates in insertion order, not key order.
     */
    var pages: LinkedHashMap<Int, StickerItem> = LinkedHashMap()

    @JvmField val checkClickHandler: ClickCommand<View> = ClickCommand(ToggleCallback(viewModel))

    // Flips loadingEvent on each click; an unset value stays unset
    class ToggleCallback(private val viewModel: PdfEditVM) : ClickHandler<View> {
        override fun onClick(arg: View) {
            // postValue applies later on the main thread. If two clicks arrive before it runs,
            // both read the same old value and post the same negation, so true ends up false, not
            // true.
            viewModel.loadingEvent.postValue(viewModel.loadingEvent.value?.let { !it })
        }
    }
}
