package app.cloud.api

import com.cf.jgpdf.repo.cloud.CloudAPI
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean

object CloudAPIBuilder {

    /**
     * Fills the common part of the request (uid, token, device and client fields) and returns a
     * CloudAPI pointing at the current server.
     */
    @JvmStatic
    fun build(req: RequestBaseBean): CloudAPI {
        return CloudClientHolder.prepareCloudApi(req)
    }

    /**
     * A CloudAPI for calls that carry no request bean.
     */
    @JvmStatic
    fun build(): CloudAPI {
        return CloudClientHolder.buildCloudApi()
    }
}
