/*
 * Holds the app-wide configuration, parsed with Gson from a JSON string kept in the key-value
 * store. load() fills config, and readers such as ServerUrls only see the loaded flags if it has
 * run before they read config.
 */
package app.config

import base.storage.KeyValueStore
import com.google.gson.Gson

object AppConfigLoader {

    class AppConfig {
        var useSrvTime : Boolean = false
        var enableTestServer :Boolean = false

        /**
         * Two configs are equal when both flags match; identity is checked first as a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            //对象相同的情况下不比较
            if (this === other)  return true
            if (other !is AppConfig) return false
            return this.useSrvTime == other.useSrvTime && this.enableTestServer == other.enableTestServer
        }

        /**
         * 重写父类hashCode方法
         */
        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + (if (enableTestServer) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "AppConfInner(sUseSrvTime=false, sEnableTestSever=$enableTestServer)"
        }
    }

    /**
     * Stays null until load() parses successfully; a failed load keeps whatever value was there
     * before.
     */
    var config: AppConfig? =  null

    fun load(){
        try {
            // A missing key falls back to "{}", which parses into an AppConfig with both flags
            // left at false.
            val value = KeyValueStore.getInstance().getString(
                "cf_app_config",
                "{}"
            )
            config = Gson().fromJson(value, AppConfig::class.java)
        }catch (e :Exception) {
            e.printStackTrace()
        }
    }
}
