/*
 * Reflects one template download on a PrintTemplatePageVM2 by setting its downloading flag and
 * progress. On completion it opens the print preview for the downloaded file.
 */
package app.print.page

import android.content.Context
import app.util.ToastUtil
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity
import app.download.DownloadListener
import java.io.File

class PrintDownloadListener(
    val pageVm: PrintTemplatePageVM2,
    val context: Context,
    val file: File
) : DownloadListener {
    override fun onProgress(total: Long, current: Long) {
        // Gives a percentage; 512 of 1024 sets 50. A total of 0 gives a float NaN or infinity,
        // which toInt turns into 0 or Int.MAX_VALUE.
        pageVm.progress.set((current * 100f / total).toInt())
    }

    override fun onComplete(filePath: String, fileSize: Long) {
        pageVm.downloading = false
        pageVm.progress.set(0)
        // The preview opens this listener's own file, not the filePath passed in, together with
        // the page model's template info.
        PrintPreviewActivity.start(context, file.path, pageVm.templateInfo)
    }

    override fun onStart() {
        pageVm.downloading = true
    }

    override fun onCancel() {
        pageVm.downloading = false
    }

    override fun onError(erroCode: Int, errorInfo: String?) {
        // Progress and the downloading flag reset before the retry toast is shown.
        pageVm.downloading = false
        pageVm.progress.set(0)
        // Cancels the download task held on the page model, if one was set.
        val task = pageVm.task
        if (task != null) {
            task.cancel()
        }
        ToastUtil.showToast("下载失败，请重试")
    }
}
