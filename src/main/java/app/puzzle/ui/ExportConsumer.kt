/*
 * Collects exported page image paths and, once there is one path per canvas page, bundles them
 * into an archive request dispatched through IODispatcher.
 */
package app.puzzle.ui

import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.util.Clock
import app.util.Logger
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.puzzle.ui.ArchiveResultCallback
import com.cf.jgpdf.modules.puzzle.ui.ExportResultHandler
import com.cf.jgpdf.repo.filecore.FileType
import io.reactivex.functions.Consumer

class ExportConsumer(
    val manager: PuzzleCanvasManager,
    private val filePaths: MutableList<String>,
    val onFinished: () -> Unit
) : Consumer<String?> {
    override fun accept(path: String?) {
        Logger.debug("Puzzle", "exported: $path")

        // A null path is stored as an empty string so the count still advances.
        filePaths.add(path ?: "")
        // Fires when the count reaches the number of canvas pages, e.g. on the third path for
        // three pages; each later path fires it again.
        if (filePaths.size >= manager.canvasViews.size()) {
            // convert image files to archive
            val callback = ExportResultHandler(this)
            val builder = ArchiveRequest.Builder().apply {
                fileType = FileType.JUST_ARCHIVE
                name = "拼图-" + Clock.format("yyyy-MM-dd HH:mm:ss")
                for (filePath in filePaths) {
                    files.add(RequestFileInfo(filePath, null))
                }
            }
            val task = ArchiveOpenTask(ArchiveRequest(builder))
            IODispatcher.dispatch(task, ArchiveResultCallback(callback))
        }
    }
}
