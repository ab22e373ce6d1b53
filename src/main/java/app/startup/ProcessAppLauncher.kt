/*
 * AppLauncher whose overrides only call the base versions. Since it is neither AppProcessMain nor
 * AppProcessWork, isMainProcess is false, so only the WebView limits and onPostStart take effect.
 */
package app.startup

import android.app.Application
import android.content.Context

class ProcessAppLauncher(application: Application) : AppLauncher(application) {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun initProcess() {
        super.initProcess()
    }

    override fun initStartStats() {
        super.initStartStats()
    }
}
