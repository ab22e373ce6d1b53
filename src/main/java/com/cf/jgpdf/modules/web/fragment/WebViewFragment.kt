/*
 * Hosts a WebView that shows either inline HTML or a URL taken from the fragment arguments,
 * configures it from a bit-flag set, and reports load timing for one configured page. Setup
 * follows the lifecycle: onCreate caches arguments and registers bridge modules, onCreateView
 * inflates and picks the flag value, onActivityCreated applies settings, bridge and clients and
 * may show a loading dialog, and onResume starts the load and builds the VIP popup controller. The
 * web client keeps currentUrl and pageStartTime up to date, and reportVipPageEvent reads both.
 * handleBackPressed walks WebView history first and otherwise asks the controller whether to show
 * a retention dialog. If the render process dies, the WebView is rebuilt in place and the same
 * setup sequence runs again.
 */
package com.cf.jgpdf.modules.web.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.home.action.VipPopupController
import app.web.bridge.JsBridge
import app.web.model.Constants
import app.web.model.FlagSet
import app.pay.PayModule
import app.ui.web.WebBackClickListener
import app.stats.OpenVipEvent
import app.stats.WebPageLoadEvent
import app.util.Clock
import app.util.Logger
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.TitleBar
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.modules.web.module.UserInfoModule
import com.cf.jgpdf.user.User

class WebViewFragment : Fragment() {

    // 基础控件
    private var webView: WebView? = null
    /**
     * Built in onActivityCreated only when showLoadingDialog is true and the host is alive;
     * dismissed by onPageFinished or onDestroy.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Created once, on the first onResume that reaches a URL load; stays null in inline-HTML mode,
     * so the back handler then never shows a retention dialog.
     */
    private var vipRecallHelper: VipPopupController? = null

    // 状态数据
    private var currentUrl: String? = null
    /**
     * Set on every onPageStarted; reportVipPageEvent subtracts it from the current clock to get
     * the load time.
     */
    private var pageStartTime: Long = 0
    /**
     * The default is overwritten by applyWebSettings from flag 32 before onActivityCreated checks
     * it, so the default flags (131) never show the dialog.
     */
    private var showLoadingDialog = true

    // 参数 & 配置
    private var args: Bundle? = null
    // 1 | 2 | 128: JavaScript, cache, title bar
    private val features = FlagSet(131)

    // Listeners
    private var webViewClient: WebViewClient? = null
    /**
     * Created once and reused, including for a WebView rebuilt after a render-process crash.
     */
    private var chromeClient: WebChromeClient? = null
    /**
     * Replaced on every addJsInterface call, so after a rebuild it refers to the new view's
     * bridge.
     */
    private var jsInterface: JsBridge? = null

    // Views
    private var rootView: View? = null

    // ------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------

    fun handleBackPressed(): Boolean {
        // History comes first: returning true tells the caller the press was consumed.
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            return true
        }

        // Vip 召回逻辑
        val sourceCode = arguments?.getInt("source") ?: 0
        // Reported for each back press that history does not absorb, using the argument "source"
        // (0 when absent).
        OpenVipEvent.reportOpenVip(0, 0, "", 0, "", sourceCode, 0, 0)

        // Stays false unless one of the two dialogs below is actually shown.
        var handled = false
        vipRecallHelper?.let { helper ->
            if (helper.source == Constants.CONFIG_VALUE && !User.get().isVip() && !helper.couponReceived) {
                OpenVipEvent.reportOpenVip(0, 0, "", 0, "", 5, 0, 1)

                val bean = helper.popBean
                if (bean != null) {
                    // The seed is uniform over 0..100 inclusive, which is 101 possible values.
                    val seed = (0..100).random()
                    // ticketRate is expected as "a:b"; parts that are not numbers count as 0
                    // weight.
                    val rates = bean.ticketRate.split(":")
                        .map { it.toIntOrNull() ?: 0 }

                    // -1 means no draw happened: the list did not have exactly two parts, or both
                    // were zero.
                    var selectedIndex = -1
                    if (rates.size == 2 && (rates[0] != 0 || rates[1] != 0)) {
                        // 种子未落入任何区间时取 rates.size
                        selectedIndex = rates.size
                        var tmp = 0
                        // The weights are laid end to end. With "30:70", index 0 covers seeds
                        // 0..29 and index 1 covers 30..99; seed 100 matches neither, so the index
                        // stays 2.
                        for ((i, v) in rates.withIndex()) {
                            if (seed in tmp until tmp + v) {
                                selectedIndex = i
                                break
                            }
                            tmp += v
                        }
                    }

                    if (selectedIndex != -1) {
                        handled = true
                        // Any nonzero index, including the fallback 2, shows KeepVipDialog unless
                        // a payment is running. Index 0, or any index while paying, falls to the
                        // coupon dialog when a template id exists.
                        if (selectedIndex != 0 && !PayModule.paying) {
                            helper.KeepVipDialog().show()
                        } else if (helper.couponTemplateId.isNotEmpty()) {
                            helper.BuyVipRecallDialog().show()
                        } else {
                            // No dialog was shown, so the back press is left to the caller.
                            handled = false
                        }
                    }
                }
            }
        }
        return handled
    }

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.web_fragment_webview, container, false)

        // Destroys a WebView left over from an earlier view creation before the reference is
        // replaced.
        if (webView != null) {
            webView!!.destroy()
        }
        webView = view.findViewById(R.id.wb_custom)

        // args is set in onCreate; a missing bundle makes the !! throw. A value of 0 keeps the
        // default 131.
        val featureFlag = args!!.getInt("web_view_feature")
        if (featureFlag != 0) {
            features.flags = featureFlag
        }

        // Kept so onDestroyView can detach the root from its parent.
        rootView = view
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the URL saved in onSaveInstanceState; onResume then prefers it over load_url.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString("current_url")
        }
        // applyWebSettings must run first: it sets showLoadingDialog, which is read below, and
        // finds the title bar through getView, which exists only after onCreateView.
        applyWebSettings()
        addJsInterface()
        setWebClient()
        setChromeClient()

        // The dialog cannot be cancelled by the user; only onPageFinished or onDestroy closes it.
        if (showLoadingDialog && !isHostGone()) {
            val builder = AwesomeDialog.MessageBuilder(requireContext())
            builder.withMessage(getString(R.string.common_loading))
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            loadingDialog = builder.build()
            loadingDialog?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so later callbacks can read arguments through args.
        args = arguments

        // 注册模块
        JsBridge.registerModule(PayModule(requireActivity()))
        val source = arguments?.getInt("source") ?: 0
        JsBridge.registerModule(UserInfoModule(source))
    }

    @RequiresApi(api = 11)
    override fun onResume() {
        // The WebView is resumed before the fragment's own super call.
        webView!!.onResume()
        super.onResume()

        // Inline HTML wins over any URL, and the early return also skips creating vipRecallHelper.
        val dataStr = args!!.getString("load_data")
        if (!TextUtils.isEmpty(dataStr)) {
            webView?.let {
                // Network images stay blocked until onPageFinished turns them back on.
                it.settings.blockNetworkImage = true
                it.loadDataWithBaseURL(null, dataStr, "text/html", "utf-8", null)
            }
            return
        }

        // Order of preference: tracked or restored URL, then load_url; with neither, nothing loads
        // and no controller is built.
        val url = currentUrl ?: args!!.getString("load_url") ?: return
        // Resuming on a page that is already loaded, for example after returning from another
        // screen, does nothing.
        if (url == currentUrl && webView?.url != null) return

        if (webView != null && !TextUtils.isEmpty(url)) {
            currentUrl = url
            webView!!.settings.blockNetworkImage = true

            val originUrl = webView!!.url
            val needReload = (originUrl != null) && ((currentUrl == originUrl) || (originUrl == "${currentUrl}#/"))

            if (needReload) {
                webView!!.reload()
            } else {
                webView!!.loadUrl(url)
            }
        }

        // The controller captures currentUrl as it stands on the first resume that loads a URL.
        if (vipRecallHelper == null) {
            vipRecallHelper = VipPopupController(requireActivity(), currentUrl).apply {
                // receiveCallback tells the page through retentionEvent and reports code 3;
                // dismissCallback finishes the activity and reports code 2.
                receiveCallback = {
                    jsInterface?.callWebMethod("retentionEvent", "{}")
                    OpenVipEvent.reportOpenVip(0, 0, "", 0, "", arguments?.getInt("source") ?: 0, 0, 3)
                }
                dismissCallback = {
                    requireActivity().finish()
                    OpenVipEvent.reportOpenVip(0, 0, "", 0, "", arguments?.getInt("source") ?: 0, 0, 2)
                }
            }
        }
    }



    /**
     * True when the fragment has no activity, or the activity is destroyed or finishing; this
     * guards every dialog show and dismiss.
     */
    fun isHostGone(): Boolean {
        if (activity != null) {
            if (!requireActivity().isDestroyed) {
                if (!requireActivity().isFinishing) return false
            }
        }
        return true
    }

    @SuppressLint("JavascriptInterface")
    fun addJsInterface() {
        if (webView == null) return
        // A fresh bridge on each call; onDestroy removes it under the same "AndroidJSInterface"
        // name.
        val bridge = JsBridge(webView!!)
        jsInterface = bridge
        webView!!.addJavascriptInterface(bridge, "AndroidJSInterface")
    }

    fun setChromeClient() {
        if (webView == null) return
        if (chromeClient == null) {
            chromeClient = CustomChromeClient()
        }
        webView!!.webChromeClient = chromeClient
    }

    fun setWebClient() {
        if (webView == null) return

        // The client is built once and reused for rebuilt views. Its callbacks use the fragment's
        // webView field, not the view parameter.
        if (webViewClient == null) {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (!url.contains("file://")) {
                        currentUrl = url
                    }
                    pageStartTime = Clock.IdGenerator.now()
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    // 200 is passed as the success code; onReceivedError reports the WebView's own
                    // code.
                    reportVipPageEvent(200)

                    // Turns back on the image blocking set before the load started.
                    webView?.settings?.blockNetworkImage = false

                    if (showLoadingDialog && !isHostGone()) {
                        loadingDialog?.dismiss()
                    }
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    reportVipPageEvent(errorCode)
                }

                // 打印日志并取消请求，不放行证书错误
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    Logger.d(LOG_TAG, "onReceivedSslError error=$error")
                    handler.cancel()
                }

                override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                    // The new WebView takes the old one's slot, layout params and id, so the
                    // layout and findViewById still work. Setup then repeats the onActivityCreated
                    // sequence. Returning true tells the framework the app handled the loss, so
                    // the app is not killed.
                    val parent = view.parent as ViewGroup
                    val index = parent.indexOfChild(view)
                    val params = view.layoutParams
                    parent.removeView(view)
                    view.destroy()
                    val newWebView = WebView(view.context)
                    newWebView.id = view.id
                    parent.addView(newWebView, index, params)
                    webView = newWebView
                    applyWebSettings()
                    addJsInterface()
                    setWebClient()
                    setChromeClient()
                    webView!!.loadUrl(currentUrl)
                    return true
                }

                override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                    // Returning true stops the WebView from handling the back key itself.
                    return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        true
                    } else {
                        super.shouldOverrideKeyEvent(view, event)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        currentUrl = url
                    }
                    if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.loadUrl(url)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView!!.webViewClient = webViewClient
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("current_url", webView!!.url)
    }

    override fun onPause() {
        if (webView == null) return
        super.onPause()
        webView!!.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the root from its parent, if it has one, when the view is torn down.
        if (rootView != null && rootView!!.parent is ViewGroup) {
            val parent = rootView!!.parent as ViewGroup
            parent.removeView(rootView)
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed only while the host is still alive, matching how it was shown.
        if (showLoadingDialog && !isHostGone()) {
            loadingDialog?.dismiss()
        }
        if (webView != null) {
            // Teardown order: remove the bridge name and download listener, detach the view,
            // release the bridge, then destroy. Exceptions from the last two are logged so
            // super.onDestroy still runs.
            webView!!.removeJavascriptInterface("AndroidJSInterface")
            webView!!.setDownloadListener(null)
            val parent = webView!!.parent as ViewGroup
            parent.removeView(webView)

            try {
                jsInterface!!.release()
                webView!!.destroy()
            } catch (e: Throwable) {
                Logger.d(LOG_TAG, "webview destroy error!!!", e)
            }
            // Setting null makes onPause and the setup helpers skip the destroyed view.
            webView = null
        }
        super.onDestroy()
    }

    private fun reportVipPageEvent(errorCode: Int) {
        // Only loads of the URL equal to Constants.CONFIG_VALUE are reported.
        if (Constants.CONFIG_VALUE == currentUrl) {
            val loadTime = Clock.IdGenerator.now() - pageStartTime
            WebPageLoadEvent.reportPageLoad("vippage", currentUrl ?: "", errorCode, loadTime, "")
        }
    }

    // ------------------------------------------------------------------
    // WebView Settings
    // ------------------------------------------------------------------

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = 3)
    fun applyWebSettings() {
        // Does nothing but log when the view is missing.
        if (webView == null) {
            Logger.d(LOG_TAG, "warnning: fail apply webview feature, target webview is null.")
            return
        }

        // Flag 1 only turns JavaScript on and never turns it off. Example: the flag value 161
        // (1+32+128) gives JavaScript, the loading dialog, the title bar and no cache.
        if (features.hasFlag(1)) webView?.settings?.javaScriptEnabled = true

        // Flag 128 shows the title bar, wires its back icon and sets the "web_title" argument as
        // its title.
        if (features.hasFlag(128)) {
            val titleBar = getView()?.findViewById<TitleBar>(R.id.web_title_bar)
            titleBar?.visibility = View.VISIBLE
            titleBar?.setBackIcon(WebBackClickListener(this))
            val title = args?.getString("web_title", "")
            if (title != null) titleBar?.setTitle(title)
        }

        // Flag 32 decides whether onActivityCreated shows the loading dialog.
        if (features.hasFlag(32)) {
            showLoadingDialog = true
        } else {
            showLoadingDialog = false
        }

        // Flag 16 makes the WebView background transparent.
        if (features.hasFlag(16)) {
            webView!!.setBackgroundColor(0)
            if (webView!!.background != null) {
                webView!!.background.alpha = 0
            }
        }

        // Flag 2 uses normal caching; without it every load skips the cache.
        if (features.hasFlag(2)) {
            webView!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Flags 4 and 8 clear form data and history. This also happens again on a rebuild after a
        // crash.
        if (features.hasFlag(4)) {
            webView!!.clearFormData()
        }

        if (features.hasFlag(8)) {
            webView!!.clearHistory()
        }

        // Flag 64 absorbs long presses, so the WebView's own long-press handling never runs.
        if (features.hasFlag(64)) {
            webView!!.setOnLongClickListener(BlockLongClickListener.instance)
        }

        // General Settings
        webView!!.settings.setBuiltInZoomControls(false)
        // These settings apply whatever the flags are: mixed content is never allowed and text
        // zoom stays at 100%.
        webView!!.settings.setUseWideViewPort(true)
        webView!!.settings.setDomStorageEnabled(true)
        webView!!.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        webView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView!!.settings.setTextZoom(100)
    }

    // ------------------------------------------------------------------
    // Inner Classes
    // ------------------------------------------------------------------

    class CustomChromeClient : WebChromeClient()


    /**
     * Consumes every long click. It holds no state, so one shared instance serves every WebView.
     */
    class BlockLongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            return true
        }

        companion object {
            val instance: View.OnLongClickListener = BlockLongClickListener()
        }
    }

    companion object {
        private const val LOG_TAG = "WebViewFragment"
    }
}
