/*
 * Holds per-template download state for a print template item. PrintDownloadListener drives
 * downloading and progress, and calls cancel on task when a download fails.
 */
package app.print.page

import androidx.databinding.ObservableInt
import app.ui.observer.ViewModelHolder
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintTemplatePageVM
import app.download.Downloader

class PrintTemplatePageVM2 internal constructor(
    bean: PrintTemplateInfo,
    viewModel: PrintTemplatePageVM
) :
    ViewModelHolder<PrintTemplatePageVM?>(viewModel) {
    var task: Downloader? = null
    var downloading: Boolean = false
    /**
     * Observable so bound views update as onProgress sets values from 0 to 100.
     */
    @JvmField val progress = ObservableInt(0)

    @JvmField val templateInfo = bean
}
