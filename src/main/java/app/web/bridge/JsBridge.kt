/*
 * Lets a WebView's JavaScript call registered UploadClient modules by name through invoke, and
 * sends asynchronous answers back via JsCallback and callWebMethod, which posts script evaluation
 * to the main thread. The registry sits in the companion object, so every bridge instance shares
 * it. release on any instance cancels and clears all modules.
 */
package app.web.bridge

import android.annotation.TargetApi
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.util.Logger
import app.upload.api.UploadClient
import app.util.json.JsonHelper
import com.cf.jgpdf.modules.web.model.ResultData
import java.lang.ref.WeakReference

public class JsBridge(view: WebView) {

    companion object {
        val EMPTY_HOLDER: JsBridge? = null

        /**
         * WebView calls such as loadUrl must run on the UI thread, while JavascriptInterface
         * methods arrive on a background thread.
         */
        val mainHandler: Handler = Handler(Looper.getMainLooper())

        val moduleManager = ApiModuleManager()

        /**
         * The module's getResult value is its key, so a later module with the same name replaces
         * the earlier one, and null or empty names are only logged.
         */
        public fun registerModule(module: UploadClient) {
            val name = module.getResult()
            if (!name.isNullOrEmpty()) {
                moduleManager.modules[name] = module
            } else {
                Logger.warn(ApiModuleManager.TAG, "invalid module name, skip mapping.")
            }
        }
    }

    /**
     * Held weakly so the bridge does not keep the WebView alive.
     */
    var webViewRef: WeakReference<WebView> = WeakReference(view)

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public fun release() {
        webViewRef.get()?.removeJavascriptInterface("AndroidJSInterface")
        for ((_, uploadClient) in moduleManager.modules) {
            uploadClient.cancel()
        }
        moduleManager.modules.clear()
    }

    @JavascriptInterface
    public fun invoke(moduleName: String, method: String, parameters: String, callbackName: String?): String {
        Logger.info("JavaScriptInterface", "JavascriptInterface invoke module = $moduleName, method = $method, parameters = $parameters")
        try {
            val target: UploadClient? = moduleManager.modules[moduleName]
            // Requires the module's current name to still equal the requested one; otherwise the
            // call falls through to the error reply.
            if (target != null && !target.getResult().isNullOrEmpty() && target.getResult() == moduleName) {
                var jsCallback: UploadClient.UploadCallback? = null
                // If the WebView was collected, !! throws and the catch below yields the error
                // reply.
                webViewRef.get()!!.apply {
                    if (callbackName != null && callbackName.isNotEmpty()) {
                        jsCallback = JsCallback(this@JsBridge, callbackName)
                    }
                    // A null module reply becomes an empty string.
                    return target.upload(context, method, parameters, jsCallback) ?: ""
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Reached for unknown modules, name mismatches and any thrown error.
        val resultData = ResultData(-1)
        return JsonHelper.toJson(resultData)
    }

    public fun callWebMethod(cbName: String, jsonParam: String) {
        webViewRef.get()?.let {
            mainHandler.post(EvalJsRunnable(cbName, jsonParam, it))
        }
    }

    class EvalJsRunnable(
        val cbName: String,
        val jsonParam: String,
        val webView: WebView
    ) : Runnable {

        @Override
        public override fun run() {
            try {
                // Escape the JSON so it stays inside one single-quoted JavaScript string literal
                val safeParam = jsonParam.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")
                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
                // For cbName cb1 and jsonParam {"a":"it's"}, the script calls
                // invokeWebMethod('cb1',JSON.parse('{"a":"it\'s"}')).
                val jsCode = String.format(
                    "javascript:try{window.CFApiCore.invokeWebMethod('%s',JSON.parse('%s'))}catch(e){if(console)console.log(e)}",
                    cbName, safeParam
                )
                webView.loadUrl(jsCode)

            } catch (e: Exception) {
                Logger.error("JavaScriptInterface", "", e)
            }
        }
    }
}
