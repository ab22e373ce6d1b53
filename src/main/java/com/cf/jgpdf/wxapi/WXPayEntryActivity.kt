/*
 * Activity for payment results that mirrors the login and share entry activity: a local IWXAPI
 * parses each incoming intent and calls onReq or onResp here. Responses go to a WXApiEventDelegate
 * created in onCreate.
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

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    private lateinit var delegate: WXApiEventDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        delegate = WXApiEventDelegate(this)
        // Exceptions from parsing the launch intent are printed rather than thrown, keeping
        // onCreate from crashing.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("WXPayEntryActivity", "onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent consistent with the intent being handled
        // now.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        // Incoming requests only finish the activity the delegate refers to, if get() still
        // returns it.
        delegate.activityRef.get()?.finish()
    }

    override fun onResp(baseResp: BaseResp) {
        Logger.log("WXPayEntryActivity", "onResp")
        // The payment result itself is handled by the delegate.
        delegate.onResp(baseResp)
    }

}
