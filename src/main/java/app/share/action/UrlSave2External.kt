/*
 * Copies a shared file into the Scan folder on a background task and reports the outcome on the
 * main thread. The loading dialog goes up first. The background step yields the saved path, or
 * null on any exception. The main-thread step then hides the dialog and toasts that path or the
 * share failure.
 */
package app.share.action

import app.base.task.TaskExecutor
import app.common.CurrentFile
import app.share.base.SingleFileShare
import app.util.ToastUtil
import com.cf.jgpdf.R
import java.io.File

/**
 * Saves a copy of one file among the user's documents, in the "Scan" folder of the phone's
 * storage; a name that is taken gets a number, as "name(1).pdf".
 */
class UrlSave2External : SingleFileShare() {

    override fun shareFile(path: String) {
        val context = context
        showLoading(context, null)
        TaskExecutor.execute {
            val saved = try {
                val dir = File(CurrentFile.basePath, "Scan")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val source = File(path)
                var target = File(dir, source.name)
                var index = 1
                // With report.pdf and report(1).pdf taken, the loop tries report(1).pdf, then
                // settles on report(2).pdf.
                while (target.exists()) {
                    val suffix = if (source.extension.isEmpty()) "" else ".${source.extension}"
                    target = File(dir, "${source.nameWithoutExtension}($index)$suffix")
                    index++
                }
                source.copyTo(target)
                target.absolutePath
            } catch (e: Exception) {
                null
            }
            TaskExecutor.runOnMain {
                hideLoading()
                if (saved != null) {
                    ToastUtil.show("已保存到 $saved")
                } else {
                    showFailure(context, context.getString(R.string.share_failure))
                }
            }
        }
    }
}
