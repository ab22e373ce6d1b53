/*
 * Searches the current user's file entries whose display name contains the given text, either
 * across the whole store or inside one parent folder. The results are wrapped in QueryResult
 * values the same way ChildListTask does it. Folders carry their child count and, if they are
 * non-empty archives, a resolved title. Files carry a title from the optional nameResolver.
 */
package app.archive.loader

import app.archive.FileCategory
import app.archive.model.NameResolver
import app.archive.model.QueryResult
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.repo.bean.FileInfoBean
import com.cf.jgpdf.repo.filecore.FileType
import org.greenrobot.greendao.query.WhereCondition

class FileSearchTask(
    private val parentId: String,
    private val text: String?
) : BaseTask<List<QueryResult>>() {
    var nameResolver: NameResolver? = null
    override fun execute(): List<QueryResult> {
        // A null or empty search text returns an empty list and never runs a query.
        if (text.isNullOrEmpty()) {
            return emptyList()
        }
        val fileDao = FileInfoRepo.dbHelper.fileDao
        val userId = FileInfoRepo.dbHelper.userId
        // At the root (an empty parent id) the whole store is searched; in a folder, only that
        // folder's entries.
        val eqKV = mapOf("parent_id" to if (parentId.isEmpty()) null else parentId)
            .filterValues { it != null }
        val likeKV = mapOf("display_name" to text)
        // Values are bound as query arguments
        val conditions = eqKV.map { WhereCondition.StringCondition("${it.key}=?", "${it.value}") } +
            likeKV.map {
                // Backslash is escaped first, so the backslashes added for % and _ are not
                // doubled. For example, "50%_a" becomes "50\%\_a", and the pattern "%50\%\_a%"
                // matches those characters literally.
                val escaped = "${it.value}".replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
                WhereCondition.StringCondition("${it.key} LIKE ? ESCAPE '\\'", "%$escaped%")
            }
        val found = if (conditions.isEmpty()) {
            emptyList<FileInfoBean>()
        } else {
            // The query builder takes the first condition as a separate argument and the remaining
            // conditions as varargs.
            fileDao.queryByUserId(userId)
                .where(conditions[0], *conditions.subList(1, conditions.size).toTypedArray())
                .list()
        }
        return found.map {
            // Type values that fromValue does not recognise are treated as NORMAL.
            val fileType = FileType.fromValue(it.fileType) ?: FileType.NORMAL
            val category = FileCategory.of(fileType)
            var title: String? = null
            if (it.isDir) {
                val files = FileInfoRepo.listByDir(it.fileId)
                val fileCount = files.size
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
