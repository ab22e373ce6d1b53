/*
 * Summarises an entry for display. An archive directory becomes a list of its pages that still
 * exist on disk, and anything else becomes a single lazily wrapped file entry. execute reads the
 * record and maps its type, then buildFileInfo supplies the path and thumbnail for each id. Extra
 * data is always passed as null here.
 */
package app.archive.loader

import app.archive.FileCategory
import app.common.lazy.LazyFactory
import app.fileinfo.Thumbnails
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType

class ArchiveSummaryTask(private val fileId: String) : BaseTask<Any?>() {

    private fun buildFileInfo(fileId: String, type: FileType, lastTime: Long): ResponseFileInfo {
        val file = FileInfoRepo.getFile(fileId)
        val thumb = Thumbnails.getThumbnailFile(file)
        return ResponseFileInfo(file.absolutePath,
            type, fileId,
            thumb?.absolutePath, null, lastTime)
    }

    override fun execute(): Any? {
        if (fileId.isEmpty()) {
            return null
        }

        val bean = FileInfoRepo.findById(fileId)

        return FileType.fromValue(bean.fileType)?.run {
            val category = FileCategory.forType(this)
            // Both conditions are needed, so an archive page that is not a directory, or a
            // non-archive directory, takes the single-entry branch.
            if (bean.isDir && category.isArchive) {
                val files = FileInfoRepo.listByDir(fileId)
                if (files.isNullOrEmpty()) {
                    ArchiveResponse(this, fileId, listOf(), bean.displayName)
                } else {
                    // Entries whose backing file no longer exists are dropped before building, so
                    // thumbnails are looked up only for files that exist.
                    val data = files.mapNotNull {
                        val exist = FileInfoRepo.getFile(it.fileId).exists()
                        if (!exist) {
                            null
                        } else {
                            buildFileInfo(it.fileId, this, it.lastTime)
                        }
                    }
                    // An empty directory gives an empty response, but a directory whose entries
                    // have all vanished from disk gives null.
                    if (data.isEmpty()) {
                        null
                    } else {
                        ArchiveResponse(this, fileId, data, bean.displayName)
                    }
                }
            } else {
                ArchiveResponse(this, fileId,
                    LazyFactory.create(buildFileInfo(fileId,this, bean.lastTime)),
                    bean.displayName)
            }
        }
    }
}
