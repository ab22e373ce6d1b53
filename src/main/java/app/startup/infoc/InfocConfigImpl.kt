package app.startup.infoc

import android.content.ComponentName
import app.util.AppContextHolder
import com.cf.baselib.util.ProcessUtil
import com.cm.base.infoc.base.InfocService
import infoc.bridge.InfocConfig

/**
 * The app's reporting config: the process that the manifest names for InfocService (none is
 * named there, so the main process) hosts the service and reports for all; debug is off.
 */
class InfocConfigImpl : InfocConfig {

    override fun isServiceProcess(): Boolean {
        val context = AppContextHolder.getContext()
        val serviceProcess = try {
            context.packageManager.getServiceInfo(ComponentName(context, InfocService::class.java), 0).processName
        } catch (e: Exception) {
            null
        } ?: context.packageName
        return ProcessUtil.isCurrentProcess(serviceProcess)
    }

    override fun isDebug(): Boolean = false
}
