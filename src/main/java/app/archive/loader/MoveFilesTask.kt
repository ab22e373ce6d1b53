/*
 * Reparents files and folders to a target id in one pass and stops updating after the first
 * failure. Folders also record their new parent in the store's parentIdCache.
 */
package app.archive.loader

import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.repo.bean.FileInfoBean

class MoveFilesTask(private val srcFileInfos: List<FileInfoBean>, private val parentId: String?) : BaseTask<Boolean>() {

    private val parentInfo: FileInfoBean? = null

    override fun execute(): Boolean {
        // parentInfo is always null, so the target comes from parentId, and a null parentId throws
        // IllegalStateException.
        val targetId = checkNotNull(parentId ?: parentInfo?.fileId) { "FileInfo or fileId Must Not Null" }
        // Once acc is false, later entries are skipped and the result stays false. The stored
        // record's isDir must match the bean's, or a RuntimeException ends the move partway, with
        // earlier entries already moved.
        return srcFileInfos.fold(true) { acc, info ->
            if (info.isDir) {
                if (acc) {
                    val store = FileInfoRepo.fileStore
                    val folder = store.getFileInfo(info.fileId)
                    if (!folder.isDir) {
                        throw RuntimeException(" Invalid Operation")
                    }
                    if (store.updateParent(folder, targetId)) {
                        // 记录文件夹新的父目录
                        store.parentIdCache.put(info.fileId, targetId)
                        true
                    } else false
                } else false
            } else {
                if (acc) {
                    val store = FileInfoRepo.fileStore
                    val file = store.getFileInfo(info.fileId)
                    if (file.isDir) {
                        throw RuntimeException(" Invalid Operation")
                    }
                    store.updateParent(file, targetId)
                } else false
            }
        }
    }

}
