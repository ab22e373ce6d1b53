package infoc.core

import android.content.ContentValues
import android.os.RemoteException
import app.infoc.report.SdkHost
import app.infoc.report.core.service.IInfocService
import infoc.bridge.InfocBridge

/**
 * The reporting client of one process. In multi-process mode records are reported by the
 * process that hosts InfocService (the service process): there they go straight to SdkHost,
 * elsewhere through the IInfocService binder, once bound. Records made before the binder
 * arrives wait and go when it does.
 */
class InfocClient private constructor() {

    companion object {
        const val KEY_TABLE = "table"
        const val KEY_DATA = "data"
        const val KEY_REALTIME = "realtime"

        /**
         * Fails loudly on misuse (e.g. a failed bind) instead of going on.
         */
        @JvmStatic
        @Volatile
        var debugMode = false

        private val instance = InfocClient()

        @JvmStatic
        fun getInstance(): InfocClient = instance
    }

    @Volatile
    var multiProcessMode = false

    /**
     * Whether this process hosts InfocService.
     */
    @Volatile
    var serviceProcess = false

    /**
     * The InfocService binder, set while bound (InfocServiceConnection).
     */
    @Volatile
    var service: IInfocService? = null
        private set

    private val pending = ArrayList<ContentValues>()

    private fun reportsLocally() = !multiProcessMode || serviceProcess

    /**
     * Reports one record ("key=value&..." data) into [table]; realtime records are sent at
     * once, the others cached for the next upload.
     *
     * @return whether the record was taken (or queued for the binder).
     */
    fun report(table: String, data: String, realtime: Boolean): Boolean {
        val values = ContentValues()
        values.put(KEY_TABLE, table)
        values.put(KEY_DATA, data)
        values.put(KEY_REALTIME, realtime)
        return insert(values)
    }

    fun insert(values: ContentValues): Boolean {
        if (reportsLocally()) {
            return SdkHost.getInstance().insert(values) > 0
        }
        val remote = synchronized(pending) {
            service ?: run {
                pending.add(values)
                return true
            }
        }
        return try {
            remote.insert(values) > 0
        } catch (e: RemoteException) {
            InfocBridge.Env.log("insert failed: $e")
            synchronized(pending) { pending.add(values) }
            false
        }
    }

    fun onServiceConnected(service: IInfocService?) {
        val waiting = synchronized(pending) {
            this.service = service
            if (service == null) return
            ArrayList(pending).also { pending.clear() }
        }
        waiting.forEach { insert(it) }
    }

    fun onServiceDisconnected() {
        synchronized(pending) {
            service = null
        }
    }

    /** Asks the reporting process to upload what it has cached. */
    fun flush() {
        if (reportsLocally()) {
            app.infoc.report.core.TaskResult.getInstance().flush()
            return
        }
        try {
            service?.flush()
        } catch (e: RemoteException) {
            InfocBridge.Env.log("flush failed: $e")
        }
    }

    /** The reporting process's session id; null while unbound. */
    fun getSessionId(): String? {
        if (reportsLocally()) {
            val host = SdkHost.getInstance()
            host.init()
            return host.sessionId
        }
        return try {
            service?.sessionId
        } catch (e: RemoteException) {
            null
        }
    }
}
