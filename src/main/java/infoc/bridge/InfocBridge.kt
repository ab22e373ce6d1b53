package infoc.bridge

import android.content.Context
import app.util.Logger
import infoc.core.service.InfocServiceConnection
import infoc.data.PublicData

/**
 * Joins the reporting SDK to the app.
 */
class InfocBridge {

    /**
     * The app's side: its config, public data, log and the bind to InfocService.
     */
    object Env {

        @Volatile
        private var configValue: InfocConfig? = null

        /**
         * Set at start, before anything reports (AppLauncher.initProcess).
         */
        var config: InfocConfig
            get() = configValue ?: throw IllegalStateException("InfocBridge.Env.config is not set")
            set(value) {
                configValue = value
            }

        /**
         * The bind to InfocService of a process that does not host it.
         */
        @Volatile
        var serviceConnection: InfocServiceConnection? = null

        /**
         * False unless the config says debug.
         */
        fun isDebug(): Boolean = configValue?.isDebug() ?: false

        /**
         * The public fields sent with every record ("key=value&...").
         */
        fun getPublicData(context: Context): String = PublicData.build(context)

        fun log(msg: String) {
            Logger.debug("infoc", msg)
        }
    }
}
