package app.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Plain client for files that are not cloud API calls: the cloud config index and its files,
 * templates and conversion results. The cloud API has its own client (OkHttpHelper).
 */
val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
