/*
 * Adapts a COS upload result to CosUploadUtil.UploadListener for one file. On either outcome it
 * first reports the per-file result, with the file's index, COS path, file id and the response's
 * request_id, and then calls onDone.
 */
package app.cloud.upload

import android.util.Log
import app.util.Logger
import com.cf.jgpdf.modules.ocr.cos.CosUploadUtil
import com.cf.jgpdf.repo.cloud.bean.ocr.response.CosResponseBean
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult

class UploadCallback(private val callback: CosUploadUtil.UploadListener, private val fileIndex: Int, private val cosPath: String, private val fileId: String, private val response: CosResponseBean)
    : CosXmlResultListener {
    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        Log.e("uploadFiles", result.accessUrl)
        callback.onFileResult(true, fileIndex, cosPath, fileId, response.request_id)
        // On success, onDone gets code 0, and it runs after the per-file result.
        callback.onDone(true, 0)
    }

    override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
        Logger.log("uploadFiles", "onFail")
        callback.onFileResult(false, fileIndex, cosPath, fileId, response.request_id)
        // On failure, onDone also gets true; only code 4 and the false result above set it apart
        // from success.
        callback.onDone(true, 4)
    }
}
