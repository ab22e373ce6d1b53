/*
 * Handles upload requests for one file id by dispatching on the method name. Only "loadExcel" is
 * served: it queries ExcelOcrUtil for that file and passes the result's base64 text, serialized to
 * JSON, to the callback. The direct return value is empty for that method and null for any other
 * name.
 */
package com.cf.jgpdf.modules.web.module

import android.content.Context
import app.upload.api.UploadClient
import app.util.json.JsonHelper
import com.cf.jgpdf.modules.excelocr.ExcelOcrUtil

/**
 * description: excel loadExcel接口处理类
 *
 */
class ExcelModel(private val fileId: String) : UploadClient {
    override fun upload(
        context: Context,
        method: String,
        workId: String?,
        uploadCallback: UploadClient.UploadCallback?,
    ): String? {
        // An unknown method name maps to null, so upload returns null instead of failing.
        val methodInstance: UploadClient.TokenResolver? = when (method) {
            "loadExcel" -> ExcelLoadMethod()
            else -> null
        }
        return methodInstance?.invoke(context, workId, uploadCallback)
    }

    override fun cancel() {

    }

    override fun getResult(): String {
        return "excelModel"
    }

    /**
     * It is an inner class so it can read the enclosing model's fileId.
     */
    inner class ExcelLoadMethod : UploadClient.TokenResolver {
        override fun invoke(
            context: Context,
            workId: String?,
            callback: UploadClient.UploadCallback?,
        ): String {
            ExcelOcrUtil.query(fileId) {
                callback?.onResult(JsonHelper.toJson(it.base64Txt))
            }
            // The data reaches the caller only through the callback, so this empty string serves
            // just as a return value.
            return ""
        }
    }
}
