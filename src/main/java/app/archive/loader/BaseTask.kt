package app.archive.loader

import app.fileinfo.FileInfoRepo

/**
 * Subclasses supply execute; label is always an empty string here. userId is the user of the
 * file store, read when the task asks for it.
 */
abstract class BaseTask<T> {
    val label: String = ""
    val userId: String
        get() = FileInfoRepo.userId
    abstract fun execute(): T
}
