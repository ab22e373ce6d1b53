/*
 * Wraps one archive query result as a data-bound list row, with loading and selected flags and two
 * click commands. The archive command resolves the result's file id through ArchiveDetailTask and
 * opens the returned file in DocumentActivity. The complete command writes into the shared
 * RecordVM instead: it sets the status flag to 3, marks the file as existing, then notifies bound
 * views.
 */
package record

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableBoolean
import app.archive.loader.ArchiveDetailTask
import app.archive.model.QueryResult
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import app.ui.observer.ViewModelHolder
import com.cf.jgpdf.modules.talrotor.record.RecordVM
import com.cf.jgpdf.modules.docedit.DocumentActivity

internal class ArchiveItemViewModel(recordVM: RecordVM, @JvmField val bean: QueryResult) :
    ViewModelHolder<RecordVM>(recordVM) {

    @JvmField
    val loading = ObservableBoolean(false)

    @JvmField val selected = ObservableBoolean(false)

    @JvmField
    val archiveClick = ClickCommand<View>(object : ClickHandler<View> {
        override fun onClick(payload: View) {
            val id = bean.source.fileId
            val task = ArchiveDetailTask(id)
            // The handler waits on execute() for its result; a null file means no document opens.
            val file = task.execute()
            if (null != file) {
                // 打开文档
                val activity = payload!!.context as Activity
                DocumentActivity.start(activity, file, 3, null)
            }
        }
    })

    @JvmField
    val completeClick = ClickCommand<View>(object : ClickHandler<View> {
        override fun onClick(payload: View) {
            viewModel.statusFlag.set(3)
            viewModel.fileExists.set(true)
            // notifyChange comes after both sets, so bound views refresh with the status and file
            // flag already updated.
            viewModel.notifyChange()
        }
    })

}
