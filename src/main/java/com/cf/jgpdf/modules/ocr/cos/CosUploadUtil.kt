/*
 * Uploads local files to Tencent COS in two stages: first it fetches a temporary token through the
 * cloud API on a background executor, then, back on the main thread, it starts one COS upload task
 * per path. A token failure is reported once through onError followed by onComplete(false, code),
 * and no file upload starts. After a good token, each path gets onFileStart and then either an
 * immediate failed onFileResult or an UploadCallback that receives the path's index.
 */
package com.cf.jgpdf.modules.ocr.cos

import android.annotation.SuppressLint
import app.util.AppContextHolder
import app.cloud.api.CloudClientHolder
import app.core.data.module.cos.upload.CosCredentialProvider
import app.cloud.upload.UploadCallback
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.ocr.request.CosTokenRequestBean
import com.cf.jgpdf.repo.cloud.bean.ocr.response.CosResponseBean
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class CosUploadUtil {
    /**
     * Callers should expect token-stage callbacks on the main thread and per-file callbacks keyed
     * by the path's index in the input list.
     */
    interface UploadListener {
        fun onFileStart()

        fun onError(code: Int, msg: String)
        fun onComplete(success: Boolean, code: Int)
        fun onDone(success: Boolean, code: Int)
        fun onFileResult(
            success: Boolean,
            index: Int,
            localPath: String,
            path: String,
            fid: String
        )
    }

    class CosUpLoadException : Exception {
        constructor(msg: String?) : super(msg)
        constructor(cause: Throwable) : super(cause)
    }

    companion object {

        /**
         * The Disposable returned by subscribe is not kept, so the caller has no handle to cancel
         * the token request.
         */
        @SuppressLint("CheckResult")
        fun upload(
            filePaths: List<String>,
            scene: String,
            salePlanCode: String?,
            listener: UploadListener
        ) {
            // Empty input fails synchronously, before any network call, so the listener gets no
            // callbacks.
            if (filePaths.isEmpty()) throw CosUpLoadException("filePaths can not be null or empty")
            val bean = CosTokenRequestBean(scene, salePlanCode)
            val tempCosToken = CloudClientHolder.prepareCloudApi(bean).getTempCosToken(bean)
            // The request runs on CloudExecutor's default executor, and results are observed on
            // the main thread, so every listener call made here happens there.
            tempCosToken.subscribeOn(
                Schedulers.from(
                    CloudExecutor.executorDef
                )
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { cosResponse ->
                        val ret = cosResponse.respCommon?.ret
                        // A missing respCommon or ret is treated as an authorization failure and
                        // reported with code 403.
                        if (ret != null) {
                            if (ret == 0) {
                                // All uploads start back to back without waiting; three paths give
                                // indices 0, 1 and 2.
                                for (i in filePaths.indices) {
                                    uploadFile(
                                        cosResponse,
                                        filePaths[i],
                                        i,
                                        listener
                                    )
                                }

                            } else {
                                val msg = cosResponse.respCommon?.msg ?: "getTempCosToken fail"
                                listener.onError(ret, msg)
                                listener.onComplete(
                                    false,
                                    ret
                                )
                            }
                        } else {
                            listener.onError(403, "cos SDK authority fail")
                            listener.onComplete(false, 403)
                        }
                    },
                    { e ->
                        listener.onError(
                            403,
                            e.message ?: "get authority for cos fail"
                        )//403: cos prepare fail
                        // Stream errors are also mapped to 403, so the caller sees one code for
                        // any failure while preparing the token.
                        listener.onComplete(false, 403)
                    }
                )
        }

        private fun uploadFile(
            bean: CosResponseBean,
            localPath: String,
            index: Int,
            listener: UploadListener
        ) {
            listener.onFileStart()
            // A missing file or a directory is reported as failed, with an empty remote path and
            // fid, and its upload is skipped.
            if (!File(localPath).let { it.exists() && !it.isDirectory }) {
                listener.onFileResult(false, index, localPath, "", "")
                return
            }
            val builder = CosXmlServiceConfig.Builder()
            builder.setRegion(bean.region)
            builder.isHttps(true)
            val config = CosXmlServiceConfig(builder)
            // Each file gets its own service instance, which uses the response's region over
            // HTTPS, with credentials taken from the token response.
            val mUpload = CosXmlSimpleService(
                AppContextHolder.instance(),
                config,
                CosCredentialProvider(bean)
            )
            val fileName = File(localPath).name
            // The remote key is available_path plus the bare file name, so "dir/" and
            // "/sdcard/a.jpg" give "dir/a.jpg". Two paths with the same name in one batch map to
            // the same key.
            val uploadPath = bean.available_path + fileName
            val bucketName = bean.bucket
            val mCosXmlRequest =
                COSXMLUploadTask(
                    mUpload,
                    null,
                    bucketName,
                    uploadPath,
                    localPath,
                    null
                ).apply {
                    // Files above 2,097,152 bytes are sent in multiple parts of 1,048,576 bytes
                    // each.
                    multiUploadSizeDivision = (1024 * 1024 * 2).toLong()
                    sliceSize = (1024 * 1024).toLong()
                    upload()
                    // The result handler gets the index and both paths, so it can report which
                    // input the outcome belongs to.
                    setCosXmlResultListener(UploadCallback(listener, index, localPath, uploadPath, bean))
                }
        }
    }

}
