/*
 * Drives the VIP page's pay buttons through its JS bridge. openVipPage starts MainActivity, opens
 * the page and returns the WebView in the started activity's window; pageCalls calls the bridge on
 * its own thread while idleUntil keeps the main looper running; pageCallback reads the last URL
 * loaded into the WebView, where the bridge's answer shows up. A tourist is checked first, then a
 * signed-in user pays by WeChat and Alipay, and both must end in cancel with VIP still off.
 */
package app.pay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.user.callback.AccountBindCallback
import app.web.bridge.JsBridge
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.login.LoginActivity
import com.cf.jgpdf.modules.login.openStarted
import com.cf.jgpdf.modules.login.signInByPhone
import com.cf.jgpdf.modules.tabmine.VipPage
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import com.cf.jgpdf.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VIP page's pay buttons, through the page's JS bridge; payment stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayModuleTest {

    /**
     * Depth first, returning the first WebView found, or null if the tree has none.
     */
    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** The VIP page, opened from the Me tab's premium features row, which anyone may look at. */
    private fun openVipPage(): WebView {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        VipPage.open(home, 20)
        // Takes the activity that VipPage.open started; idling the main looper lets the page build
        // its views before they are searched.
        val page = openStarted(JsSupportWebActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return findWebView(page.window.decorView)!!
    }

    /** Calls the app's bridge as the page's script does, on the bridge's own thread. */
    private fun pageCalls(web: WebView, module: String, method: String, params: String, callback: String = "payDone"): String {
        // Throws if the WebView has no interface under that name or it is not a JsBridge.
        val bridge = shadowOf(web).getJavascriptInterface("AndroidJSInterface") as JsBridge
        var answer: String? = null
        // The call runs off the main thread, and idleUntil keeps running main-looper work until
        // the thread ends; answer is read only after that.
        val thread = Thread { answer = bridge.invoke(module, method, params, callback) }
        thread.start()
        idleUntil("the bridge") { !thread.isAlive }
        return answer!!
    }

    private fun pageCallback(web: WebView) = shadowOf(web).lastLoadedUrl ?: ""

    @Test
    fun aTouristIsSentToLoginAndAMembersPaymentMakesAnOrderThatStaysUnpaid() {
        idleUntil("the start's login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
        assertTrue(User.instance.isTourist)
        val tourists = openVipPage()
        // A tourist's wechatPay call answers with an empty string, and the next screen started
        // must be the login.
        assertEquals("", pageCalls(tourists, "payModule", "wechatPay", """{"taocan_key":"yearly"}"""))
        openStarted(LoginActivity::class.java)

        signInByPhone("13800000301")
        // The page is opened again after signing in, so it runs as the signed-in user.
        val web = openVipPage()
        // Each payment uses its own callback name, so its result can be picked out from the quoted
        // name in the loaded URL.
        pageCalls(web, "payModule", "wechatPay", """{"taocan_key":"yearly","payType":1,"action":1}""", "wxDone")
        // WeChat's cashier answers (not paid) by opening the app's WXPayEntryActivity
        openStarted(WXPayEntryActivity::class.java)
        idleUntil("the WeChat pay result") { pageCallback(web).contains("'wxDone'") }
        assertTrue(pageCallback(web).contains("cancel"))
        // The request handed to the WeChat API carries a non-empty prepayId, so an order was made
        // before the cancel.
        assertTrue((WXAPIFactory.getLastReq() as PayReq).prepayId.isNotEmpty())

        // Alipay uses a different callback name, so the wait below cannot be satisfied by the
        // earlier WeChat callback.
        pageCalls(web, "payModule", "aliPay", """{"taocan_key":"monthly","payType":2,"action":1}""", "aliDone")
        idleUntil("the Alipay result") { pageCallback(web).contains("'aliDone'") }
        assertTrue(pageCallback(web).contains("cancel"))

        var fetched = false
        // onFailure leaves fetched false, so a failing fetch keeps idleUntil waiting instead of
        // passing.
        UserBehavior.instance.fetchVipInfo(object : AccountBindCallback {
            override fun onSuccess() { fetched = true }
            override fun onFailure(errCode: Int, errMsg: String?) {}
        })
        idleUntil("the VIP info") { fetched }
        assertFalse(User.instance.isVip)
    }
}
