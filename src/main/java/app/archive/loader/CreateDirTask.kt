/*
 * Creates a normal-type folder record under parentId and reports the outcome as a Result2 code. It
 * rejects an empty name first. It then looks for an existing directory with the same name and
 * parent before registering the built FileInfo.
 */
package app.archive.loader

import android.text.TextUtils
import app.archive.FileCategory
import app.archive.model.QueryResult
import app.fileinfo.FileInfoBuilder
import app.fileinfo.FileInfoRepo
import app.fileinfo.FileQueryCondition
import com.cf.jgpdf.repo.filecore.FileType

class CreateDirTask(private val dirName: String, private val parentId: String) :
    BaseTask<Result2<QueryResult>>() {

    override fun execute(): Result2<QueryResult> {
        // The codes are -2 for an empty name, -1 for a duplicate name in this parent and -3 when
        // register fails. Success returns 0 together with a QueryResult for the new record, whose
        // size is 0.
        return if (TextUtils.isEmpty(dirName)) {
            Result2.of(-2)
        } else {
            val category = FileCategory.forType(FileType.NORMAL)

            val builder = FileInfoBuilder()
            builder.isDir = true
            builder.fileType(FileType.CATEGORY_NORMAL)
            builder.access = category.access
            builder.fileType(FileType.NORMAL)
            builder.displayName(dirName)
            builder.parentId(parentId)
            builder.userId(label)
            val info = builder.build()

            val query = FileQueryCondition()
            query.parentId = parentId
            query.displayName = dirName
            query.isDir = true

            // Only directories count as duplicates, so a file with the same name does not block
            // creation.
            val repeat = FileInfoRepo.queryFiles(query).isNotEmpty()

            if (repeat) {
                Result2.of(-1)
            } else if (FileInfoRepo.register(info)) {
                Result2(0, QueryResult(0, info, null, info.isDir, category.isArchive))
            } else {
                Result2.of(-3)
            }
        }
    }
}
