/*
 * Backs one page of the print file chooser. filterFiles asks the shared data manager for files
 * matching keyword, keeps those whose suffix fits fileType, and orders them newest first.
 * fileItems, fileAdapter and itemBinding hold the page's rows for data binding. keyword and
 * fileType must be set before filterFiles is called.
 */
package com.cf.jgpdf.modules.tabprint.viewmodel

import androidx.databinding.ObservableArrayList
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.tabprint.adapter.PrintSelectFilePageListAdapter
import app.print.page.PrintFilePageVM
import app.pdf.core.common.ui.binding.itembinding.ItemBinding

class PrintSelectFilePageVM: BaseViewModel() {
    var fileRepo = GCoreWrapper.Ins.dispatcher.dataManager
    var keyword: String = ""
    var fileType: String = ""
    @JvmField val fileItems = ObservableArrayList<PrintFilePageVM>()
    @JvmField val fileAdapter = PrintSelectFilePageListAdapter()
    @JvmField val itemBinding = ItemBinding.of<PrintFilePageVM>(12, R.layout.print_select_file_page_item)

    fun filterFiles(): List<FileItemBean> =
        fileRepo.getFilesByCategory(keyword).filter {
            // Matching is exact and case-sensitive. An empty or unrecognised fileType, such as
            // "pdf", falls through to the broad office-suffix check.
            when (fileType) {
                "PDF" -> TalroTorHelper.isPdfSuffix(it.fileSuffix)
                "Word" -> TalroTorHelper.isWordSuffix(it.fileSuffix)
                "Excel" -> TalroTorHelper.isExcelSuffix(it.fileSuffix)
                "PPT" -> TalroTorHelper.isPptSuffix(it.fileSuffix)
                "TXT" -> TalroTorHelper.isTxtSuffix(it.fileSuffix)
                else -> TalroTorHelper.isOfficeSuffix(it.fileSuffix)
            }
        }.sortedWith(ModifyTimeComparator())
    // Newest files first
    class ModifyTimeComparator : Comparator<FileItemBean> {
        override fun compare(p1: FileItemBean, p2: FileItemBean): Int {
            // The arguments are swapped to sort in descending order: with modify times 200 and
            // 100, the file at 200 comes first.
            return p2.modifyTime.compareTo(p1.modifyTime)
        }
    }

}
