/*
 * Lifecycle observer that listens for the refresh broadcast between the owner's ON_CREATE and
 * ON_DESTROY events. Each time that broadcast arrives, it registers the app id again with its own
 * IWXAPI.
 */
package com.cf.jgpdf.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXRegister(private val context: Context) : LifecycleObserver {

    private val api: IWXAPI =
        WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)

    /**
     * Must run before unregister(), because unregisterReceiver throws IllegalArgumentException for
     * a receiver that is not registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun register() {
        context.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * Declared after register() but initialized at construction, so it exists before any lifecycle
     * event can call register().
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            api.registerApp("YOUR_WX_APP_ID")
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregister() {
        context.unregisterReceiver(receiver)
    }

}
