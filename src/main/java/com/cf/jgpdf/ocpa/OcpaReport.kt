package com.cf.jgpdf.ocpa

import android.provider.Settings
import app.identifier.OaidStore
import app.util.AppContextHolder
import base.storage.KeyValueStore
import infoc.core.InfocClient
import java.net.URLEncoder

/**
 * OCPA conversion reports (the actions ad campaigns are optimised for), sent as telemetry
 * records of the "scanking_ocpa" table with the device's ids: 1 activation (first start),
 * 2 registration (an account bound), 4 payment. Activation and registration count once per
 * install; every payment counts.
 */
object OcpaReport {

    const val ACTION_ACTIVATE = 1
    const val ACTION_REGISTER = 2
    const val ACTION_PAY = 4

    private const val TABLE = "scanking_ocpa"

    @JvmStatic
    fun report(action: Int) {
        val kv = KeyValueStore("ocpa")
        val onceKey = "reported_$action"
        if (action != ACTION_PAY && kv.getBoolean(onceKey, false)) {
            return
        }
        val context = AppContextHolder.getContext()
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: RuntimeException) {
            ""
        }
        val data = listOf(
            "action" to action.toString(),
            "oaid" to OaidStore.loadOaid(),
            "xaid" to androidId,
            "uptime2" to (System.currentTimeMillis() / 1000).toString()
        ).joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        if (InfocClient.getInstance().report(TABLE, data, true) && action != ACTION_PAY) {
            kv.putBoolean(onceKey, true)
            kv.apply()
        }
    }
}
