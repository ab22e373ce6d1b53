/*
 * Lists the entries under a category root as QueryResult rows. The root is the first record whose
 * fileType equals categoryType, and its children can be filtered by type. Each row gets a child
 * count, and non-empty archive folders also get a display name from FilePathResolver.
 */
package app.archive.loader

import app.archive.FileCategory
import app.archive.model.QueryResult
import app.file.search.FilePathResolver
import app.fileinfo.FileInfoRepo
import app.fileinfo.FileQueryCondition
import com.cf.jgpdf.repo.filecore.FileType

class LoadCategoryTask(private val categoryType: FileType, private val type: FileType? = null) : BaseTask<List<QueryResult>?>() {
    private val formatter = FilePathResolver()

    override fun execute(): List<QueryResult>? {
        val query = FileQueryCondition()
        query.fileType = categoryType.value

        val category = FileInfoRepo.queryFiles(query).run {
            if (isEmpty()) {
                return null
            } else {
                first()
            }
        }

        // With type null every child is kept, otherwise only children whose stored type equals
        // type.value.
        val dirs = type?.run {
            FileInfoRepo.listByDir(category.fileId).filter {
                it.fileType.toInt() == value
            }
        } ?: FileInfoRepo.listByDir(category.fileId)

        return dirs.map { info ->
            val files = FileInfoRepo.listByDir(info.fileId)
            // Children are listed for plain files too, but size stays 0 unless the entry is a
            // directory. An unknown type counts as NORMAL.
            val size = if (info.isDir) files.size else 0
            val category = FileCategory.forType(FileType.fromValue(info.fileType)?:FileType.NORMAL)
            val display = if (size > 0 && category.isArchive) {
                formatter.resolveName(files)
            } else null
            QueryResult(size, info, display, info.isDir, category.isArchive)
        }
    }
}
