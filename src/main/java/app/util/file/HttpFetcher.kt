/*
 * Performs a blocking GET through okHttpClient and returns the response body only for successful
 * (2xx) responses, otherwise null.
 */
package app.util.file

import android.text.TextUtils
import app.net.okHttpClient
import java.io.IOException
import okhttp3.Request
import okhttp3.ResponseBody

internal object HttpFetcher
{

    @JvmStatic
    fun fetchBody(url: String?): ResponseBody?
    {
        if (TextUtils.isEmpty(url))
        {
            return null
        }
        
        var body: ResponseBody? = null
        try
        {
            val builder = Request.Builder().url(url!!)
            val request = builder.build()
            val response = okHttpClient.newCall(request).execute()
            if (response.isSuccessful())
            {
                // The body is returned open; the caller must close it to release the connection.
                body = response.body()
            }
            else
            {
                // An unsuccessful response is closed here, since its body is never handed out.
                response.close()
            }
        }
        catch (e: IOException)
        {
        }

        return body
    }

}
