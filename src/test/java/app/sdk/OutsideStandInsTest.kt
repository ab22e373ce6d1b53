package app.sdk

import android.content.ContentValues
import android.os.Looper
import android.widget.TextView
import app.ad.callback.PostListener
import app.ads.AdParam
import app.ads.loader.AdProvider
import app.base.core.alipay.AliPayClient
import app.base.core.alipay.AliPayTask
import app.binderpool.aidl.IBinderPool
import app.binderpool.client.BinderPoolBinder
import app.binderpool.client.BinderProvider
import app.infoc.report.SdkHost
import app.payment.PayCallback
import app.util.AppContextHolder
import com.bun.miitmdid.core.MdidSdkHelper
import com.cm.base.infoc.InfocNative
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import infoc.core.InfocClient
import android.app.Activity
import android.os.Binder
import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The outside SDKs' stand-ins answer as the brief says: sign-in code, unpaid, no fill, not supported, no X5. */
@RunWith(RobolectricTestRunner::class)
class OutsideStandInsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_USER_CANCEL)
        AdProvider.setFilled(false)
        AliPayTask.setResultStatus(AliPayClient.STATUS_CANCELLED)
        SdkHost.getInstance().setInserter(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sends [req] to "WeChat" and reads its answer back the way the entry activity does. */
    private fun roundTrip(req: BaseReq, entry: String): BaseResp {
        val api = WXAPIFactory.createWXAPI(app, "YOUR_WX_APP_ID", true)
        assertTrue(api.sendReq(req))
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.cf.jgpdf.wxapi.$entry", intent.component!!.className)
        var got: BaseResp? = null
        assertTrue(api.handleIntent(intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {}
            override fun onResp(resp: BaseResp?) {
                got = resp
            }
        }))
        return got!!
    }

    @Test
    fun weChatSignInAnswersLoginCodeOfThisDevice() {
        val req = SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "WXAuthTask_1" }
        val resp = roundTrip(req, "WXEntryActivity") as SendAuth.Resp
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, resp.type)
        assertEquals(BaseResp.ErrCode.ERR_OK, resp.errCode)
        assertEquals("WXAuthTask_1", resp.state)
        val openId = WXAPIFactory.openId(app)
        assertEquals("wx-$openId", resp.code)
        assertEquals(openId, WXAPIFactory.openId(app))
    }

    @Test
    fun weChatShareSucceedsAndPayIsUnpaidUnlessSet() {
        val share = SendMessageToWX.Req().apply {
            transaction = "wxshare_text_1"
            message = WXMediaMessage(WXTextObject("hi"))
        }
        val shared = roundTrip(share, "WXEntryActivity")
        assertEquals(BaseResp.ErrCode.ERR_OK, shared.errCode)
        assertEquals("wxshare_text_1", shared.transaction)

        fun payReq() = PayReq().apply {
            appId = "a"; partnerId = "p"; prepayId = "pp"; packageValue = "Sign=WXPay"
            nonceStr = "n"; timeStamp = "1"; sign = "s"; extData = "WXPayTask_7"; transaction = "WXPayTask_7"
        }
        val unpaid = roundTrip(payReq(), "WXPayEntryActivity") as PayResp
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, unpaid.errCode)
        assertEquals("WXPayTask_7", unpaid.extData)

        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_OK)
        assertEquals(BaseResp.ErrCode.ERR_OK, roundTrip(payReq(), "WXPayEntryActivity").errCode)
    }

    @Test
    fun rewardedAdAnswersNoFillUnlessSet() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val results = mutableListOf<Boolean>()
        val listener = object : PostListener {
            override fun onPost(postId: String) {}
            override fun onPostResult(postId: String, success: Boolean, code: Byte, message: String?) {
                results.add(success)
            }
        }
        AdProvider().loadAd(activity, AdParam("ad_ocr", "945", "tt"), listener)
        idle()
        AdProvider.setFilled(true)
        AdProvider().loadAd(activity, AdParam("ad_ocr", "945", "tt"), listener)
        idle()
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun alipayAnswersUserCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val outcome = mutableListOf<String>()
        val client = AliPayClient(activity, object : PayCallback {
            override fun onSuccess() { outcome.add("paid") }
            override fun onCancel() { outcome.add("cancel") }
            override fun onFailure(resultStatus: String, resultInfo: String) { outcome.add(resultStatus) }
        })
        AliPayTask(client, "app_id=1&biz_content=x").run()
        AliPayTask(client, null).run()
        idle()
        assertEquals(listOf("cancel", "4000"), outcome)
    }

    @Test
    fun oaidIsNotSupportedAndX5HasNoCore() {
        var supported: Boolean? = null
        MdidSdkHelper.InitSdk(app, true) { isSupport, supplier ->
            supported = isSupport
            assertEquals("", supplier.oaid)
        }
        assertEquals(false, supported)

        val calls = mutableListOf<String>()
        QbSdk.initX5Environment(app, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() { calls.add("core") }
            override fun onViewInitFinished(isX5Core: Boolean) { calls.add("view $isX5Core") }
        })
        idle()
        assertEquals(listOf("core", "view false"), calls)

        val reader = TbsReaderView(app, null)
        assertTrue(reader.preOpen("docx", false))
        assertFalse(reader.preOpen("zip", false))
        reader.openFile(Bundle().apply { putString("filePath", "/sdcard/a/report.docx") })
        assertTrue((reader.getChildAt(0) as TextView).text.startsWith("report.docx"))
    }

    @Test
    fun telemetryRecordsEncodeAndReachTheReportingProcess() {
        assertNull(InfocNative.a("t", "novalue", "p", "x=1", 1, null))
        val bytes = InfocNative.a("scanking_ocpa", "action=1&oaid=", "scanking_public", "ver=1", 1, null)
        assertEquals("table=scanking_ocpa&product=1\nscanking_public:ver=1\naction=1&oaid=", String(bytes!!))

        AppContextHolder.init(app)
        val client = InfocClient.getInstance()
        client.multiProcessMode = true
        client.serviceProcess = true
        // inserted before the reporter is set up: kept, then handed over
        assertTrue(client.report("scanking_startup", "app_step=1", true))
        val got = mutableListOf<ContentValues>()
        SdkHost.getInstance().setInserter { got.add(it); 1 }
        assertTrue(client.report("scanking_startup", "app_step=7", false))
        assertEquals(listOf("app_step=1", "app_step=7"), got.map { it.getAsString(InfocClient.KEY_DATA) })
        assertEquals(false, got[1].getAsBoolean(InfocClient.KEY_REALTIME))
    }

    @Test
    fun binderPoolHandsOutRegisteredBinders() {
        val worker = Binder()
        BinderPoolBinder.binders.put(3, object : BinderProvider {
            override fun getBinder() = worker
        })
        val pool = IBinderPool.BinderPoolStub.asInterface(BinderPoolBinder())
        assertNotNull(pool)
        assertSame(worker, pool!!.queryBinder(3))
        assertNull(pool.queryBinder(4))
        BinderPoolBinder.binders.remove(3)
    }
}
