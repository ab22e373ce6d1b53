/*
 * Drives the print preview screen's single action button. When printReady is set, a click prints
 * docPath through PrintHelper, keeps the returned PrintJob and logs the file size. Otherwise it
 * shows a VIP permission dialog. The dialog's callback starts converting docPath to PDF on the
 * result page and then calls finish().
 */
package com.cf.jgpdf.modules.tabprint.viewmodel

import android.app.Activity
import android.print.PrintJob
import android.view.View
import androidx.databinding.ObservableBoolean
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.tabprint.model.PrintTemplateInfo
import app.main.core.common.ui.binding.command.ClickCommand
import app.print.adapter.PrintHelper
import app.stats.PrintEvent
import app.util.file.FileManager
import app.vip.dialog.TalroTorVipPermission
import java.util.Locale

class PrintPreviewVM : BaseViewModel() {
    /**
     * Stays null until the first print, and each later print replaces it.
     */
    var printJob: PrintJob? = null
    var docPath: String = ""
    @JvmField var templateInfo = PrintTemplateInfo()
    @JvmField val printReady = ObservableBoolean(false)
    @JvmField val contentShown = ObservableBoolean(false)

    @JvmField val clickCommand = ClickCommand<View> {
        if (printReady.get()) {
            val context = it.context
            printJob = PrintHelper.printFile(context, docPath)
            PrintEvent.reportPrint(3, 2, 0, 0,
                (FileManager.getFileSize(docPath) / 1000).toInt())
        } else {
            val activity = it.context as Activity
            TalroTorVipPermission().showDialog(activity) { _, extraInfo ->
                val path = docPath
                val dstSuffix = DocSuffix.PDF
                // The extension is lowercased first, so "DOCX" and "docx" map to the same suffix.
                val srcSuffix = TalroTorHelper.getSuffixFromName(FileManager.getExtension(path).toLowerCase(Locale.getDefault()))
                // Word, Excel and PPT sources get their matching to-PDF conversion, and any other
                // suffix passes ConvertType.NONE.
                val convertType = when {
                    TalroTorHelper.isWordSuffix(srcSuffix) -> ConvertType.WORD_2_PDF
                    TalroTorHelper.isExcelSuffix(srcSuffix) -> ConvertType.EXCEL_2_PDF
                    TalroTorHelper.isPptSuffix(srcSuffix) -> ConvertType.PPT_2_PDF
                    else -> ConvertType.NONE
                }
                ResultPageActivity.startConvertPath(activity, path, dstSuffix, convertType,
                    extraInfo)
                finish()
            }
        }
    }
}
