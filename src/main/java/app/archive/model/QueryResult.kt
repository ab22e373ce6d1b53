/*
 * Holds one listed entry: its child count, its bean, a thumbnail path and flags for folders and
 * archives. clone makes a shallow copy that shares the same source bean, and toString labels the
 * entry QueryResponse.
 */
package app.archive.model

import com.cf.jgpdf.repo.bean.FileInfoBean

data class QueryResult(
    @JvmField val childCount: Int,
    @JvmField val source: FileInfoBean,
    @JvmField val thumbnail: String?,
    val isDir: Boolean,
    val isArchive: Boolean) : Cloneable {

    public override fun clone(): Any {
        return QueryResult(childCount, source, thumbnail, isDir, isArchive)
    }

    override fun toString(): String {
        return "QueryResponse(childCount=$childCount, source=" +
                "$source, thumbnail=" +
                "$thumbnail, isDir=" +
                "$isDir, isArchive=" +
                "$isArchive)"
    }


}
