/*
 * Turns one temporary-key response into session credentials for the COS client, which asks its
 * lifecycle provider through fetchNewCredentials whenever it needs a key.
 */
package app.core.data.module.cos.upload

import com.cf.jgpdf.repo.cloud.bean.ocr.response.CosResponseBean
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

/**
 * Hands the temporary key of transport/get_temp_token to the COS client; it holds until expire_ts.
 */
class CosCredentialProvider(private val response: CosResponseBean) : BasicLifecycleCredentialProvider() {

    /**
     * Each call builds credentials from the same stored response, so after expire_ts a refetch
     * returns the same expired key.
     */
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        return SessionQCloudCredentials(
            response.secret_id,
            response.secret_key,
            response.token,
            response.start_ts.toLong(),
            response.expire_ts.toLong()
        )
    }
}
