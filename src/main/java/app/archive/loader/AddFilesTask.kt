/*
 * Adds files to an existing archive. It loads the archive's bean and resolves its type and
 * category, then copies each requested file in as a child of the archive. After that it deletes
 * the beans listed in paths2 and, when a name is given, renames the archive. Any failure returns
 * null. On success the result holds one response per copied file, with the path of its stored
 * copy.
 */
package app.archive.loader

import app.archive.FileCategory
import app.archive.model.AddedFiles
import app.archive.model.ArchiveFileQuery
import app.util.Clock
import app.fileinfo.FileInfoBuilder
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.bean.FileInfoBean
import com.cf.jgpdf.repo.filecore.FileType
import java.io.File

internal class AddFilesTask(
    private val request: ArchiveFileQuery
) : BaseTask<AddedFiles?>() {

    private lateinit var archiveFileInfo: FileInfoBean
    private lateinit var archiveType: FileType
    private lateinit var archiveConfig: FileCategory

    override fun execute(): AddedFiles? {
        if (request.archiveId.isEmpty()) {
            return null
        }
        archiveFileInfo = FileInfoRepo.findById(request.archiveId)
        // archiveType must resolve before archiveConfig can be derived from it; an unknown
        // fileType value ends the task with null.
        archiveType = FileType.fromValue(archiveFileInfo.fileType) ?: return null
        archiveConfig = FileCategory.of(archiveType)

        val added = mutableListOf<ResponseFileInfo>()
        var success = true
        for (file in request.files2) {
            val ext = File(file.path).extension
            // Each new file's display name comes from formatting Clock.IdGenerator with a
            // date-time pattern, not from the source file's name.
            val name = Clock.IdGenerator.format("yyyy-MM-dd HH:mm:ss")
            val fileInfo = FileInfoBuilder().apply {
                userId(this@AddFilesTask.userId)
                isDir = false
                displayName(name)
                parentId(archiveFileInfo.fileId)
                access = archiveConfig.access
                fileType(archiveType)
                extName = ext
                srcPath = file.path
                extraData(file.extras.orEmpty())
            }.build()

            // Stops at the first failed copy, and the task then returns null without running the
            // deletes or the rename.
            if (!FileInfoRepo.copyIn(file.path, fileInfo)) {
                success = false
                break
            }
            // Resolve the stored copy's path from its parent and id
            val repo = FileInfoRepo.repo
            val stored = repo.queryFileInfo(fileInfo.fileId)
            val path = repo.buildPath(stored.parentId, stored.fileId)
            val rsp = ResponseFileInfo(
                path = path,
                type = archiveType,
                fileId = fileInfo.fileId,
                previewPath = null,
                extras = file.extras,
                lastTime = fileInfo.lastTime,
            )
            added.add(rsp)
        }
        if (!success) {
            return null
        }
        for (path in request.paths2) {
            // Once success is false, && skips the delete, so later ids are still looked up but not
            // deleted; an empty id counts as a failure.
            success = if (path.isNotEmpty()) {
                val fileInfo = FileInfoRepo.findById(path)
                success && FileInfoRepo.delete(fileInfo)
            } else {
                false
            }
        }
        if (!success) {
            return null
        }
        val name = request.displayName
        // Only a non-empty name triggers a rename: the archive bean is read again and written back
        // through the DAO.
        if (!name.isNullOrEmpty()) {
            val fileInfo = FileInfoRepo.findById(request.archiveId)
            fileInfo.displayName = name
            FileInfoRepo.repo.fileInfoDao.updateFileInfo(fileInfo)
        }
        return AddedFiles(archiveType, request.archiveId, added)
    }
}
