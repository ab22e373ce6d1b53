/*
 * Renames one file entry. It first checks the entry's parent folder for another entry that already
 * has the new display name. On a match it returns code -1 and changes nothing. Otherwise it saves
 * the new name and returns code 0.
 */
package app.archive.loader

import app.fileinfo.FileInfoRepo
import app.fileinfo.FileQueryCondition
import com.cf.jgpdf.repo.bean.FileInfoBean

abstract class RenameTask(private val fileId: String, private val newName: String) :
    BaseTask<TaskResult<Any?>>() {

    private lateinit var fileInfoBean: FileInfoBean
    override fun execute(): TaskResult<Any?> {
        fileInfoBean = FileInfoRepo.findById(fileId)
        val currList = FileInfoRepo.query(FileQueryCondition().apply {
            parentId = fileInfoBean.parentId
            displayName = newName
        })
        if (currList.isNotEmpty()) {
            return TaskResult.of(-1)
        }
        fileInfoBean.displayName = newName
        FileInfoRepo.dbHelper.fileDao.updateFileInfo(fileInfoBean)
        return TaskResult(code = 0, value = null)
    }
}
