/*
 * Returns the stored file for fileId from FileInfoRepo, typed as Any.
 */
package app.archive.loader

import app.fileinfo.FileInfoRepo

class FileLookupTask(private val fileId: String) : BaseTask<Any?>() {
    override fun execute(): Any? {
        return FileInfoRepo.getFile(fileId)
    }
}
