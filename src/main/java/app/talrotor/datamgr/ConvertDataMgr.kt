/*
 * Runs a cloud document conversion from upload to download and reports each step. doConvert
 * uploads the file, and a response handler then saves a RecordBean and calls watchProgress, which
 * polls the server. Once the conversion finishes, a DownloadCallback fetches the result. Listeners
 * are kept per file path in callbackMap and hear each status change through notifyListener.
 * convertType and stateCode are shared by every conversion this object runs, so a later doConvert
 * changes what earlier ones report.
 */
package app.talrotor.datamgr

import android.annotation.SuppressLint
import app.base.task.TaskExecutor
import app.cloud.api.CloudAPIBuilder
import app.data.store.Storage
import app.download.Downloader
import app.stats.TalroTorEvent
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.modules.ocr.cos.CosUploadUtil
import com.cf.jgpdf.modules.talrotor.datamgr.CallBackAction
import com.cf.jgpdf.modules.talrotor.datamgr.ConvertUploadListener
import com.cf.jgpdf.modules.talrotor.datamgr.ParseItemStateAction
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.talrotor.request.QueryProgressRequestBean
import com.cf.jgpdf.repo.cloud.bean.talrotor.response.QueryProgressResponseBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.SoftReference
import java.util.HashMap

class ConvertDataMgr {
    @SuppressLint("CheckResult")
    fun watchProgress(covertId: String, listener: ConvertProgressListener?) {
        // Only a record already saved under this convert id is polled; with none, the call returns
        // without notifying anyone.
        val record = Storage.ConvertRecords.loadAll()?.find { v ->
            v.convertId == covertId
        } ?: return
        val item = record.item
        // A null listener leaves any listener already registered for the path in place, so polls
        // started by ConvertResponseHandler still reach the caller of doConvert.
        if (listener != null) {
            callbackMap[item.filePath] = SoftReference(listener)
        }
        // The status before this poll, passed to listeners as lastStat so they can see the
        // transition.
        val oldStat = record.status
        val requestBean = QueryProgressRequestBean(record.convertId)
        CloudAPIBuilder.build(requestBean)
            .queryProgress(requestBean)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t ->
                    val response = t as QueryProgressResponseBean
                    val code = response.respCommon?.ret
                    if (code != null && code == 0) {
                        record.parseResponse(response)
                        //查询阶段进度映射到30~90
                        record.progress = (30 + record.progress * 0.6f).toInt()
                        Storage.ConvertRecords.save(record)
                        when (record.status) {
                            // Status 2 reports stage 5 and starts downloading the result to
                            // record.downPath.
                            2 -> {
                                reportStat(record, 5, stateCode)
                                val downloader = Downloader(record.url, record.downPath)
                                downloader.request.listener = DownloadCallback(this, record)
                                downloader.start()
                            }
                            // Status 1 schedules ParseItemStateAction after retryInterval, given
                            // in seconds and turned into milliseconds here.
                            1 -> {
                                TaskExecutor.postDelayed(record.retryInterval * 1000,
                                    ParseItemStateAction(this, record))
                            }
                        }
                    } else {
                        // a refused query ends the conversion as a failure, as an error does
                        record.status = -3
                        record.errorCode = code ?: 503
                    }
                    notifyListener(
                        record.item.filePath,
                        oldStat,
                        record
                    )
                    // A null code also differs from 0, so every refused query drops the listener,
                    // while a successful poll keeps it for the next one.
                    if (code != 0) {
                        removeListener(record.item.filePath)
                    }
                }, { _ ->
                    record.status = -3
                    record.errorCode = 505
                    notifyListener(
                        record.item.filePath,
                        oldStat,
                        record
                    )
                    removeListener(record.item.filePath)
                })
    }

    /**
     * Converts the file in the cloud to target: uploads it, asks for the conversion and follows its
     * progress until the result is downloaded. listener hears each step of the file's record;
     * fileFrom is the entrance reported with the stats and adScene the ad scene that unlocked the
     * conversion, if any.
     */
    fun doConvert(
        fileItem: FileItemBean,
        target: DocSuffix,
        type: ConvertType,
        fileFrom: Byte,
        adScene: String?,
        listener: ConvertProgressListener?
    ) {
        // These shared fields feed reportStat and DownloadCallback for this conversion.
        convertType = type
        stateCode = fileFrom
        if (listener != null) {
            callbackMap[fileItem.filePath] = SoftReference(listener)
        }
        val uploadListener = ConvertUploadListener(this, fileItem, target, adScene ?: "", fileFrom)
        try {
            // An upload exception is passed to uploadListener.onError with code 403 instead of
            // being thrown to the caller.
            CosUploadUtil.upload(listOf(fileItem.filePath), "doc_convert", null, uploadListener)
        } catch (e: CosUploadUtil.CosUpLoadException) {
            uploadListener.onError(403, e.message ?: "")
        }
    }

    /**
     * Sends one stats event with the file size in whole kilobytes by integer division, so 2500
     * bytes reports as 2.
     */
    fun reportStat(record: RecordBean, stage: Int, state: Byte) {
        TalroTorEvent.report(
            convertType.ordinal,
            stage,
            state,
            (record.item.fileLength / 1024).toInt(),
            sourceTag,
            convertSource,
            record.errorCode)
    }

    var convertSource = 0

    /**
     * Listeners are held through SoftReference, so one may be cleared by the garbage collector. A
     * second registration for the same path replaces the first.
     */
    var callbackMap: HashMap<String, SoftReference<ConvertProgressListener>> = HashMap()

    fun removeListener(path: String) {
        callbackMap.remove(path)
    }

    /**
     * The map entry is read now, before the callback is posted, so removing the listener right
     * after this call still lets this notification reach it. An unregistered path passes null.
     */
    fun notifyListener(path: String, lastStat: Int, record: RecordBean) {
        val listener = callbackMap[path]
        TaskExecutor.runOnMain(CallBackAction(listener, lastStat, record))
    }

    var convertType: ConvertType = ConvertType.NONE

    var sourceTag: String = ""

    var stateCode: Byte = 1

    companion object {
        /**
         * Returns 30 whatever manager is passed.
         */
        fun getRetryLimit(dataMgr: ConvertDataMgr): Int {
            return 30
        }
    }
}
