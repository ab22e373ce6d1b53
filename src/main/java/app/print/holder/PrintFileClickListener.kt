/*
 * Opens a print template's document on click, downloading it first when it is not on disk. The
 * folder under Scan comes from the lowercased extension of the download URL, and the file name is
 * the template title plus that extension. The download task and the downloading flag live on the
 * holder, so later clicks reuse one task.
 */
package app.print.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.CurrentFile
import app.print.page.PrintDownloadListener
import app.print.page.PrintTemplatePageVM2
import app.stats.PrintEvent
import app.util.file.FileManager
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity
import app.download.Downloader
import java.io.File
import java.util.Locale

class PrintFileClickListener(
    private val holder: PrintTemplatePageVM2,
    private val binding: ViewDataBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = binding.root.context
        val ext = FileManager.getExtension(holder.templateInfo.docDownloadUrl).lowercase(Locale.getDefault())
        val dir = when (ext) {
            DocSuffix.DOC.string, DocSuffix.DOCX.string -> {
                CurrentFile.basePath + "/Scan/word/"
            }
            DocSuffix.XLSX.string, DocSuffix.XLS.string -> {
                CurrentFile.basePath + "/Scan/excel/"
            }
            DocSuffix.PPT.string, DocSuffix.PPTX.string -> {
                CurrentFile.basePath + "/Scan/ppt/"
            }
            DocSuffix.PDF.string -> {
                CurrentFile.basePath + "/Scan/pdf/"
            }
            DocSuffix.TXT.string -> {
                CurrentFile.basePath + "/Scan/txt/"
            }
            else -> {
                // Other extensions share the Scan folder itself, with no trailing separator.
                CurrentFile.basePath + "/Scan"
            }
        }
        val file = File(
            dir,
            holder.templateInfo.title + "." + ext
        )
        // A title holding path segments such as ../ could place the file outside dir, so such
        // clicks do nothing.
        if (!isInsideDir(dir, file)) {
            return
        }

        // An existing file is reported under the template's first category id and opened in
        // preview at once.
        if (file.exists()) {
            PrintEvent.reportPrint(
                1,
                holder.templateInfo.categoryIds[0].toInt(),
                0,
                holder.templateInfo.templateId
            )
            PrintPreviewActivity.start(context, file.path, holder.templateInfo)
        } else {
            val downloadUrl = holder.templateInfo.docDownloadUrl
            // The task is built only once per holder, with a listener that gets the download
            // result for this file.
            if (holder.task == null) {
                val task = Downloader(downloadUrl, file.path)
                task.request.listener = PrintDownloadListener(holder, context, file)
                holder.task = task
            }
            // While downloading, a click cancels it instead of starting again.
            // downloading is never reset here.
            if (holder.downloading) {
                holder.task?.cancel()
            } else {
                holder.downloading = true
                holder.task?.start()
            }
        }
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved first; the added separator
     * keeps a sibling folder such as wordx from matching word.
     */
    private fun isInsideDir(dir: String, file: File): Boolean {
        val base = File(dir).canonicalPath
        return file.canonicalPath.startsWith(base + File.separator)
    }
}
