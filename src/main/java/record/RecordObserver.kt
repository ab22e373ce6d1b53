/*
 * Acts on each value posted from the record screen by its type. A RecordBean is opened from its
 * download path with FileOpener. A QueryResult is resolved through ArchiveDetailTask, and its
 * first file path is shared through ShareWrapper. Null and any other type are ignored.
 */
package record

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.modules.talrotor.record.RecordActivity
import app.archive.loader.ArchiveDetailTask
import app.archive.model.QueryResult
import app.image.ShareWrapper
import app.share.action.FileOpener

class RecordObserver(private val activity: RecordActivity) : Observer<Any> {
    override fun onChanged(any: Any?) {
        if (null == any) return

        if (any is RecordBean) {
            var opener = FileOpener()
            opener.open(activity, any.downPath)
        } else if (any is QueryResult) {
            val task = ArchiveDetailTask(any.source.fileId)
            // No file from the task ends the call without sharing.
            val file = task.execute() ?: return
            val wrapper = ShareWrapper()
            wrapper.shareFile(activity, file.files[0].path, 8)
        }
    }
}
