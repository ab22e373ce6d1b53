/*
 * Builds the page listing for an archive entry from FileInfoRepo records. execute looks up the
 * record for fileId and maps its stored type to a FileType. Archive types return the sibling or
 * child pages as a ResponseFileInfo list, and other types return a single lazily wrapped entry.
 * buildFileInfo resolves the path and optional thumbnail for each id.
 */
package app.archive.loader

import app.archive.FileCategory
import app.common.lazy.LazyFactory
import app.fileinfo.Thumbnails
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType

class ArchiveDetailTask(private val fileId: String) : BaseTask<ArchiveResponse?>() {

    /**
     * The thumbnail path is null when Thumbnails finds none, while extraData and lastTime are
     * passed through unchanged.
     */
    private fun buildFileInfo(fileId: String, type: FileType, extraData: String?, lastTime: Long): ResponseFileInfo {
        val file = FileInfoRepo.getFile(fileId)
        val thumb = Thumbnails.getThumbnailFile(file)
        return ResponseFileInfo(file.absolutePath,
            type, fileId, thumb?.absolutePath, extraData, lastTime)
    }

    override fun execute(): ArchiveResponse? {
        if (fileId.isEmpty()) {
            return null
        }

        val bean = FileInfoRepo.findById(fileId)

        // An unknown stored type makes fromValue return null, so the whole task returns null.
        return FileType.fromValue(bean.fileType)?.run {
            if (FileCategory.forType(this).isArchive) {
                // A directory lists its own children, and a page lists its parent only when the
                // parent has the same stored type. Any other page gives no listing.
                val parentId = if (bean.isDir) {
                    fileId
                } else if (FileInfoRepo.findById(bean.parentId).fileType == bean.fileType) {
                    bean.parentId
                } else {
                    return null
                }

                // The listed directory's own id is excluded. Every entry carries its own lastTime,
                // so the pages can be ordered by when they were added.
                val data = FileInfoRepo.listByDir(parentId).filterNot { parentId == it.fileId }.map {
                    buildFileInfo(it.fileId, this, it.extraData, it.lastTime)
                }
                ArchiveResponse(this, parentId, data, bean.displayName, bean.extraData)
            } else {
                ArchiveResponse(this, fileId,
                    LazyFactory.create(buildFileInfo(fileId, this, bean.extraData, bean.lastTime)), bean.displayName)
            }
        }
    }
}
