/*
 * Contract for a cancellable upload. upload takes a local file path and an optional token, reports
 * a nullable cloud path through UploadCallback, and getResult returns a result string.
 * TokenResolver takes the same context, path and callback and returns a String.
 */
package app.upload.api

import android.content.Context

interface UploadClient {

    interface UploadCallback {
        fun onResult(cloudPath: String?)
    }

    interface TokenResolver {
        fun invoke(ctx: Context, filePath: String?, callback: UploadCallback?): String
    }

    fun upload(ctx: Context, filePath: String, token: String?, callback: UploadCallback?): String?

    fun cancel()

    fun getResult() : String
}
