/*
 * Snapshot of a Builder. The files and paths are copied into new lists at construction, so later
 * Builder changes don't reach the query. archiveId must be set on the builder first, or reading it
 * throws.
 */
package app.archive.model

class ArchiveFileQuery internal constructor(builder: Builder) {

    val archiveId = builder.archiveId

    val files2 = mutableListOf<RequestFileInfo>()
    init {
        files2.addAll(builder.files)
    }

    val paths2 = mutableListOf<String>()
    init {
        paths2.addAll(builder.paths)
    }

    val displayName: String? = null

    class Builder {
        lateinit var archiveId: String
        val files = mutableListOf<RequestFileInfo>()
        val paths = mutableListOf<String>()
    }
}
