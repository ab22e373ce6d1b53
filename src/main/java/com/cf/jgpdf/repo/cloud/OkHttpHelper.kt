/*
 * Lazily builds one shared OkHttp client that routes every call through CloudInterceptor's single
 * instance.
 */
package com.cf.jgpdf.repo.cloud

import app.base.network.cloud.api.CloudInterceptor
import okhttp3.OkHttpClient

object OkHttpHelper {

    val sOkHttpClient: OkHttpClient  by lazy {
        OkHttpClient.Builder()
            .apply {
                addInterceptor(CloudInterceptor.instance)
            }
            .build()
    }
}
