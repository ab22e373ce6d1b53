/*
 * Holds the state of a conversion result screen: the input file items, output suffix and
 * conversion type, progress as LiveData, and bindable name and result-path fields. Other code
 * fills these fields. ResultViewModelArchive reads and writes archiveResponse, progress and
 * resultPath. The click command ends the screen by calling finish().
 */
package com.cf.jgpdf.modules.talrotor.resultpage

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.engine.coredoc.pdf.PdfConvertClient
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import app.util.file.FileManager
import app.util.Clock
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.convert.SelectFileController
import java.io.File

class ResultViewModel: BaseViewModel() {
    val progress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Read once from Clock.now() when the view model is constructed, and never updated afterwards.
     */
    val startTime: Long = Clock.now()
    var archiveResponse: ArchiveResponse? = null
    var coreConfig: SelectFileController = GCoreWrapper.getInstance().dispatcher
    var pdfConvertClient: PdfConvertClient = PdfConvertClient()
    var fileItems = ArrayList<FileItemBean>()
    var outputSuffix: DocSuffix = DocSuffix.PDF
    var convertType = ConvertType.NONE
    @JvmField
    val fileName = ObservableField<String>("")
    @JvmField
    val resultPath = ObservableField<String>("")
    var text = ""
    var mode: Byte = 1
    var outputPath: String? = null
    var index = 0
    var counter = 0


    /**
     * Requires fileItems to hold at least one item, or fileItems[0] throws. Example: name
     * "report", suffix string "pdf", counter 2 gives "report(2).pdf"; a counter of 0 or below
     * gives "report.pdf".
     */
    fun buildFileName(counter: Int): String {
        return if (counter > 0) {
            "${fileItems[0].fileName}($counter).${outputSuffix.string}"
        } else {
            "${fileItems[0].fileName}.${outputSuffix.string}"
        }
    }

    /**
     * True for a conversion in either direction between PDF and picture.
     */
    fun isPdfPicConvert(): Boolean =
        ConvertType.PDF_2_PIC == convertType || ConvertType.PIC_2_PDF == convertType

    @JvmField
    val clickCommand: ClickCommand<View> = ClickCommand(ClickHandler {
        finish()
    })

    companion object  {

        /**
         * 清空与 pdf 文件同名的目录中生成的文件
         */
        fun clearDirectoryOf(
            model: ResultViewModel,
            pdfFilePath: String
        ) {
            // Drops everything from the last ".pdf" onward, so "/a/b.pdf" becomes "/a/b", and the
            // directory "/a/b/" is cleared.
            val filename = pdfFilePath.substring(0, pdfFilePath.lastIndexOf(".pdf"))
            FileManager.clearDir(File(filename + File.separator))
        }
    }
}
