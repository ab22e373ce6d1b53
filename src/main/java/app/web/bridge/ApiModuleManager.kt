/*
 * Holds a registry from module name to client, plus a logging tag.
 */
package app.web.bridge

import app.upload.api.UploadClient

class ApiModuleManager {
    public val modules = HashMap<String, UploadClient>()

    companion object {
        val TAG: String = ApiModuleManager::class.java.simpleName
    }
}
