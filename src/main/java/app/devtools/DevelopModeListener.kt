/*
 * Switches the stored app config between the production and test server when a radio button on the
 * developer screen is picked. For either known button, it sets enableTestServer on the loaded
 * config, serialises the whole config with Gson and commits it under the "cf_app_config" key.
 * After that, it notifies user-state listeners, shows a toast saying the app must be restarted,
 * and checks the button again.
 */
package app.devtools

import android.widget.RadioGroup
import app.util.ToastUtil
import app.config.AppConfigLoader
import base.storage.KeyValueStore
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.dev.DevelopActivity
import com.cf.jgpdf.user.User
import com.google.gson.Gson

class DevelopModeListener(private val activity: DevelopActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        if (R.id.rb_production == checkedId) {
            val config = AppConfigLoader.config
            // When config is null, nothing is changed here, and Gson serialises the null as the
            // text "null", which is then stored.
            if (config != null) {
                config.enableTestServer = false
            }
            // Errors while serialising or storing are printed and swallowed, including the
            // exception from !! when getInstance returns null, so the steps after both branches
            // still run.
            try {
                val configJson = Gson().toJson(config)
                val kv = KeyValueStore.getInstance()!!
                kv.store.putString(kv.buildKey("cf_app_config"), configJson)
                kv.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (R.id.rb_develop == checkedId) {
            val config = AppConfigLoader.config
            if (config != null) {
                config.enableTestServer = true
            }
            try {
                val configJson = Gson().toJson(config)
                val kv = KeyValueStore.getInstance()!!
                kv.store.putString(kv.buildKey("cf_app_config"), configJson)
                kv.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This runs for every checkedId, including an id that matches neither button.
        User.getInstance().notifyStateChanged()

        ToastUtil.show("杀进程重启App生效")

        // RadioGroup.check returns at once for the id that is already checked, so this call does
        // not re-enter the listener.
        activity.binding.radioGroup.check(checkedId)

    }
}
