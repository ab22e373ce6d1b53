/*
 * Activity that takes OpenSDK result intents: each intent goes to its own IWXAPI, which calls
 * onReq or onResp on this activity. Responses are forwarded to a WXApiEventDelegate built around
 * this activity.
 */
package com.cf.jgpdf.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util.Logger
import app.wxapi.WXApiEventDelegate
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    private lateinit var delegate: WXApiEventDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        delegate = WXApiEventDelegate(this)
        // A malformed intent must not crash the activity during creation, so exceptions are only
        // printed.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("WXEntryActivity", "onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent first so later getIntent calls see the newest intent; it is then handled like
        // the one in onCreate.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Requests are not processed; the delegate's referenced activity is finished when get()
        // returns non-null.
        delegate.activityRef.get()?.finish()
    }

    override fun onResp(baseResp: BaseResp) {
        Logger.log("WXEntryActivity", "onResp")
        // Every response is passed on unchanged to the delegate after logging.
        delegate.onResp(baseResp)
    }

}
