/*
 * Follows one file's upload to cloud storage and, once the upload succeeds, asks the cloud API to
 * convert the uploaded file. A successful file result sets the record to progress 20. It also
 * stores a digest, and a page count for PDFs, on the shared manager. Then the convert request is
 * sent off the main thread. Upload failures update listeners with a negative status and stop
 * tracking the file. Failed start, done and complete events report statistics with stage codes 3
 * or 2.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.common.DocSuffix
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.modules.ocr.cos.CosUploadUtil
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.talrotor.request.DoConvertRequestBean
import app.talrotor.datamgr.ConvertDataMgr
import app.talrotor.datamgr.ConvertErrorHandler
import app.talrotor.datamgr.ConvertResponseHandler
import app.cloud.api.CloudClientHolder
import app.pdf.util.PdfUtil
import app.base.task.TaskExecutor
import app.util.digest.FileDigest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ConvertUploadListener constructor(
    val manager: ConvertDataMgr,
    val fileItem: FileItemBean,
    val docSuffix: DocSuffix,
    val batchId: String,
    val convertType: Byte
) : CosUploadUtil.UploadListener {

    override fun onFileResult(
        isSuccess: Boolean,
        ret: Int,
        filePath: String,
        cosPath: String,
        batchId: String
    ) {
        if (isSuccess) {
            val record = RecordBean(fileItem).also {
                it.progress = 20
                it.status = 1
            }
            manager.notifyListener(fileItem.filePath, 0, record)
            // The digest goes into the request as the source tag, so it must be stored before the
            // request bean is built.
            manager.sourceTag = FileDigest.digestFile(File(fileItem.filePath))

            if (fileItem.fileSuffix == DocSuffix.PDF) {
                // Only PDF sources get a page count; for any other type, convertSource keeps its
                // previous value.
                manager.convertSource = PdfUtil.getPageCount2(fileItem.filePath)
            }

            // The callback's batchId argument is the fourth field and this listener's own batchId
            // is the last field; the zeros and the empty string are fixed.
            val requestBean = DoConvertRequestBean(
                cosPath,
                fileItem.fileSuffix.name,
                docSuffix.string,
                batchId,
                manager.sourceTag,
                0,
                0,
                "",
                this.batchId
            )
            manager.reportStat(RecordBean(fileItem), 4, manager.stateCode)
            // The request runs on the cloud executor, and the response and error handlers both run
            // on the Android main thread.
            CloudClientHolder.prepareCloudApi(requestBean).doConvert(requestBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConvertResponseHandler(manager, fileItem, docSuffix),
                    ConvertErrorHandler(manager, fileItem)
                )
        } else {
            // A failed file result becomes error 403, which onError maps to status -2.
            onError(403, "uploadFile error")
        }
    }

    override fun onDone(isSuccess: Boolean, ret: Int) {
        // Only a failed done event is reported, with stage 3 and the return code as the error
        // code.
        if (!isSuccess) {
            manager.reportStat(RecordBean(fileItem).also { it.errorCode = ret }, 3, convertType)
        }
    }

    override fun onError(errCode: Int, error: String) {
        // The listener update and callback removal run on the task executor, not on the calling
        // thread.
        TaskExecutor.execute {
            val record = RecordBean(fileItem).also {
                it.progress = 20
                // Only code 60012004 gives status -1; every other code, such as 403, gives -2.
                if (errCode == 60012004) {
                    it.status = -1
                } else {
                    it.status = -2
                }
                it.errorCode = errCode
            }
            manager.notifyListener(fileItem.filePath, 0, record)
            manager.callbackMap.remove(fileItem.filePath)
        }
    }

    override fun onFileStart() {
        // Stage 3 is reported when the file starts; onDone repeats that stage only on failure.
        manager.reportStat(RecordBean(fileItem), 3, convertType)
    }

    override fun onComplete(isSuccessful: Boolean, errorCode: Int) {
        if (!isSuccessful) {
            manager.reportStat(RecordBean(fileItem).also { it.errorCode = errorCode }, 2, convertType)
        }
    }

}
