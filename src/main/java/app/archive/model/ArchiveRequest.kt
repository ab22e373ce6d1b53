/*
 * Request to open an archive, built from a Builder. fileType defaults to NORMAL, and a null or
 * blank name falls back to that type's label. files shares the builder's list rather than copying
 * it.
 */
package app.archive.model

import app.archive.label.FileTypeLabels
import com.cf.jgpdf.repo.filecore.FileType

class ArchiveRequest internal constructor(builder: Builder) {

    val fileType = builder.fileType

    val name = builder.name.orEmpty().ifBlank {
        FileTypeLabels.getTypeName(fileType)
    }

    val files = builder.files

    val encrypted = false

    val password: String? = null

    class Builder {
        var name: String? = null
        var fileType: FileType = FileType.NORMAL
        val files = mutableListOf<RequestFileInfo>()
    }

}
