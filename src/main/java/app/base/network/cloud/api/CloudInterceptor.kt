package app.base.network.cloud.api

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sits on the cloud API's OkHttp client: asks for JSON and logs each call with its status and
 * time. Bodies are not logged, since they carry the uid and token. HTTP errors are left to
 * Retrofit, which turns any non-2xx status into an error of the call's Observable.
 */
class CloudInterceptor private constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.w(TAG, "${request.method()} ${request.url()} failed: ${e.message}")
            throw e
        }
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        Log.d(TAG, "${request.method()} ${request.url()} -> ${response.code()} in $tookMs ms")
        return response
    }

    companion object {
        private const val TAG = "CloudInterceptor"

        @JvmStatic
        val instance = CloudInterceptor()
    }
}
