/*
 * Mutable state shared by one ArchiveOpenTask run: currentFileId starts empty and moves to each
 * folder as it is resolved.
 */
package app.archive.loader

import app.archive.FileCategory
import app.archive.model.ArchiveRequest

class ArchiveSession(userId: String, archive: ArchiveRequest) {
    lateinit var fileConfig: FileCategory
    val userId = userId
    val archive = archive
    var currentFileId: String = ""
}
