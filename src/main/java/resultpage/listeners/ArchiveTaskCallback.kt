/*
 * Handles the outcome of a task that yields file paths on the result page. On success, it wraps
 * each path as a PictureBean title and submits a ResultViewModelArchive job to TaskExecutor, using
 * the first file item's path as the source. It then reports a stats event. On failure, it posts an
 * error progress code, shows the error text and clears the directory tied to the first file item.
 */
package resultpage.listeners

import app.pdf.listener.Callback
import app.pdf.result.Result2
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModelArchive
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel
import com.cf.jgpdf.modules.photograph.PictureBean
import app.photo.archive.PictureArchiver
import app.base.task.TaskExecutor
import app.util.ToastUtil
import app.stats.TalroTorEvent

class ArchiveTaskCallback(private val model: ResultViewModel) : Callback<List<String>> {

    override fun onResult(result: Result2<List<String>>) {
        if (result.success) {
            val files = ArrayList<PictureBean>()
            // Null data is treated as an empty list, so no beans are built.
            val paths = result.data ?: emptyList()
            for (path in paths) {
                val fb = PictureBean()
                fb.title = path
                files.add(fb)
            }

            val source = model.fileItems[0].filePath
            val archiver = PictureArchiver()
            TaskExecutor.execute(ResultViewModelArchive(model, archiver, files, source))

            TalroTorEvent.reportTalroTor(8, 6, model.mode, 0)
        } else {
            // 显示异常
            if (result.errorCode == -2) {
                model.progress.postValue(-5)
            } else {
                model.progress.postValue(-4)
            }
            ToastUtil.show(result.error)

            ResultViewModel.clearDirectoryOf(model, model.fileItems[0].filePath)
        }
    }

}
