/*
 * Collects per-file upload results for one batch and, when the last upload reports, sends one
 * general OCR request per remote path. Each onFileResult writes its remote path into the shared
 * cosPaths array and decrements the shared uploadingLeft counter. The call that takes the counter
 * to zero builds the recognize parameters and zips all requests. The combined result goes to
 * OcrBatchAcceptor on the main thread, and failures go to RecognizeErrorHandler. onError hands the
 * request files back to the recognizer and forwards the error to the listener.
 */
package com.cf.jgpdf.modules.ocr.recognize

import app.cloud.api.CloudClientHolder
import app.ocr.recognize.BaseRecognize
import app.ocr.recognize.BaseRecognize.RecognizeListener
import app.ocr.recognize.BaseRecognize.ResultCallback
import app.ocr.recognize.ObjectArrayIdentity
import app.ocr.recognize.OcrBatchAcceptor
import app.ocr.recognize.RecognizeErrorHandler
import app.base.task.TaskExecutor
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cf.jgpdf.modules.ocr.cos.CosUploadUtil
import com.cf.jgpdf.repo.cloud.bean.ocr.request.OcrRequestBean
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class GeneralScanUploadListener(
    val baseRecognize: BaseRecognize,
    val cosPaths: Array<String>,
    val uploadingLeft: AtomicInteger,
    val resultFiles: java.util.ArrayList<OcrResponseBean?>,
    val cos: List<String>,
    val listener: RecognizeListener,
    val callback: ResultCallback?,
    val reqFiles: List<ResponseFileInfo>,
) : CosUploadUtil.UploadListener {

    override fun onFileResult(
        result: Boolean,
        filePosition: Int,
        localFilePath: String,
        cosFilePath: String,
        batchId: String,
    ) {
        // Locks on this listener instance, so the array write and the countdown run one at a time
        // for callbacks delivered to it.
        synchronized(this) {
            // Stored by position so request order follows file order: with three files, the one at
            // position 1 fills index 1 whichever upload finishes first.
            cosPaths[filePosition] = cosFilePath
            // the last finished upload starts the recognition of all uploaded files
            if (uploadingLeft.decrementAndGet() == 0) {
                TaskExecutor.runAsync {
                    val param = BaseRecognize.RecognizeParam(
                        baseRecognize.scene,
                        cosPaths.toList(),
                        batchId,
                        resultFiles,
                        cos,
                        baseRecognize.adScene
                    )
                    // One request bean per remote path, all sharing the batch id, scene and ad
                    // scene of this recognizer.
                    val requests = param.cosPathList.map {
                        val reqBean = OcrRequestBean(
                            imagePath = it,
                            batchId = param.batchId,
                            sceneTag = param.scene,
                            adScene = baseRecognize.adScene
                        )
                        CloudClientHolder.prepareCloudApi(reqBean).doGeneralOcr(reqBean)
                    }
                    // Zip waits for every request to emit and merges the emissions into one array
                    // through ObjectArrayIdentity. Work is subscribed on the OCR pool and observed
                    // on the main thread.
                    Observable.zip(requests, ObjectArrayIdentity).subscribeOn(io.reactivex.schedulers.Schedulers.from(OcrExecutor.executorDef))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            OcrBatchAcceptor(baseRecognize, param, callback, listener),
                            RecognizeErrorHandler(listener, param)
                        )
                }
            }
        }
    }

    override fun onFileStart() {

    }

    override fun onDone(result: Boolean, filePosition: Int) {

    }

    override fun onError(errorCode: Int, msg: String) {
        // Gives the recognizer the request files before the error is reported with its scene.
        baseRecognize.onFileInfos(reqFiles)
        listener.onError(baseRecognize.scene, errorCode, msg)
    }

    override fun onComplete(result: Boolean, filePosition: Int) {

    }
}
