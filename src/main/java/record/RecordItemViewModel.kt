/*
 * Holds one conversion record as a data-bound list row, with selection and check flags, an
 * observable progress and two click commands. The print command opens PrintPreviewActivity on the
 * record's download path, but only when that path is not empty. The archive command copies the
 * record's status into the shared RecordVM and sets fileExists from the status and an on-disk
 * check of downPath.
 */
package record

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.ui.observer.ViewModelHolder
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.modules.talrotor.record.RecordVM
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity
import common.util.StringUtil
import java.io.File

class RecordItemViewModel(recordVM: RecordVM, @JvmField val bean: RecordBean) :
    ViewModelHolder<RecordVM>(recordVM) {

    @JvmField val selected = ObservableBoolean(false)
    @JvmField val checked = ObservableBoolean(false)
    @JvmField
    val progress = ObservableInt(bean.progress)

    @JvmField
    val printClick = ClickCommand<View>(object : ClickHandler<View> {
        override fun onClick(payload: View) {
            val path = bean.downPath
            if (StringUtil.isNotEmpty(path)) {
                PrintPreviewActivity.start(payload!!.context, path)
            }
        }
    })

    @JvmField
    val archiveClick = ClickCommand<View>(object : ClickHandler<View> {
        override fun onClick(payload: View) {
            viewModel.statusFlag.set(bean.status)
            // status 3 marks a finished conversion
            viewModel.fileExists.set(bean.status == 3 && File(bean.downPath).exists())
            // Runs after both fields are set, so bound views see a matching status and file flag.
            viewModel.notifyChange()
        }
    })

}
