/*
 * Finishes a conversion as its result downloads. Progress updates fill the last part of the bar,
 * completion sets status 3 and drops the stored record, and an error sets status -3 with code 506.
 */
package app.talrotor.datamgr

import app.data.store.Storage
import app.download.DownloadListener
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean

class DownloadCallback(private val dataMgr: ConvertDataMgr, private val record: RecordBean) :
    DownloadListener {
    override fun onComplete(url: String, fileSize: Long) {
        record.progress = 100
        record.status = 3
        // Notify before removing the listener, since notifyListener looks it up by path.
        dataMgr.notifyListener(record.item.filePath, 2, record)
        Storage.ConvertRecords.remove(record)
        dataMgr.removeListener(record.item.filePath)
        dataMgr.reportStat(record, 6, dataMgr.stateCode)
    }

    override fun onCancel() {
    }

    override fun onError(code: Int, message: String?) {
        record.status = -3
        record.errorCode = 506

        dataMgr.notifyListener(record.item.filePath, 2, record)
        dataMgr.removeListener(record.item.filePath)

        dataMgr.reportStat(record, 5, dataMgr.stateCode)
    }

    override fun onProgress(totalSize: Long, currentSize: Long) {
        // Percent downloaded, mapped into 90 to 100; for example, 50 percent gives 90 + 5 = 95.
        val progress = (currentSize * 100.0f / totalSize).toInt()
        //下载阶段进度映射到90~100
        record.progress = (90 + progress * 0.1f).toInt()
        dataMgr.notifyListener(record.item.filePath, 2, record)
    }

    override fun onStart() {
    }
}
