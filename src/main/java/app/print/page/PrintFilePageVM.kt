/*
 * Pairs a FileItemBean with the PrintSelectFilePageVM given to ViewModelHolder.
 */
package app.print.page

import app.ui.observer.ViewModelHolder
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintSelectFilePageVM

class PrintFilePageVM(@JvmField val bean: FileItemBean, viewModel: PrintSelectFilePageVM) :
    ViewModelHolder<PrintSelectFilePageVM>(viewModel) {
}
