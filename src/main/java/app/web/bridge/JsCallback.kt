/*
 * Sends a module's result to the named JavaScript callback through the bridge, using an empty
 * string for a null result.
 */
package app.web.bridge

import app.upload.api.UploadClient

public class JsCallback(val bridge: JsBridge, val callbackName: String) :
    UploadClient.UploadCallback {

    @Override
    public override fun onResult(result: String?) {
        bridge.callWebMethod(callbackName, result ?: "")
    }
}
