/*
 * Lists the direct children of one folder, either in full or one page at a time, and wraps each
 * child in a QueryResult. For a folder child, the QueryResult holds its own child count. For a
 * file child, it holds a title from the optional nameResolver.
 */
package app.archive.loader

import app.archive.FileCategory
import app.archive.model.NameResolver
import app.archive.model.QueryResult
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.generated.greendao.FileInfoBeanDao
import com.cf.jgpdf.repo.filecore.FileType

class ChildListTask(
    private val parentId: String,
    private val page: Int = -1,
    private val pageSize: Int = 99
) : BaseTask<List<QueryResult>>() {

    var nameResolver: NameResolver? = null
    override fun execute(): List<QueryResult> {
        // Paging is used only when page is 0 or more and pageSize is above 0, so the default page
        // of -1 lists everything. With page 2 and pageSize 99, the query uses offset 198 and limit
        // 99.
        val files = if (page < 0 || pageSize <= 0) {
            FileInfoRepo.listByDir(parentId)
        } else {
            val dbHelper = FileInfoRepo.dbHelper
            dbHelper.fileDao.queryByUserId(dbHelper.userId)
                .where(FileInfoBeanDao.Properties.ParentId.eq(parentId))
                .offset(page * pageSize).limit(pageSize)
                .list()
        } ?: emptyList()
        return files.map {
            val category = FileCategory.of(FileType.fromValue(it.fileType) ?: FileType.NORMAL)
            var title: String? = null
            if (it.isDir) {
                val files = FileInfoRepo.listByDir(it.fileId)
                val fileCount = files.size
                // Folders get a resolved title only when they are non-empty and in an archive
                // category. Files always try the resolver, and a null resolver leaves the title
                // null.
                if (fileCount > 0 && category.isArchive) {
                    title = nameResolver?.resolveName(files)
                }
                QueryResult(fileCount, it, title, it.isDir, category.isArchive)
            } else {
                val file = FileInfoRepo.getFile(it.fileId)
                title = nameResolver?.resolveName(file)
                QueryResult(0, it, title, it.isDir, category.isArchive)
            }
        }
    }
}
