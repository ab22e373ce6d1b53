package app.pdf.core.modules.file.entry

import app.archive.model.QueryResult
import com.cf.jgpdf.repo.bean.FileInfoBean

/**
 * One row of a file list as its layout reads it: the stored record, the number of entries in it
 * (read only when [childCountLoaded]), the thumbnail path and whether it is a document.
 */
class FileEntry(
    @JvmField val info: FileInfoBean,
    @JvmField val childCount: Int,
    @JvmField val childCountLoaded: Boolean,
    @JvmField val thumbnail: String?,
    @JvmField val archive: Boolean,
) {
    companion object {
        /**
         * Folders show their entry count; files do not.
         */
        @JvmStatic
        internal fun of(result: QueryResult): FileEntry =
            FileEntry(result.source, result.childCount, result.isDir, result.thumbnail, result.isArchive)
    }
}
