package analytics.event

import app.infoc.report.InfocReporter
import app.util.Logger
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One row of an infoc table. Fields keep the order in which they were added and are sent as
 * "key=value&key=value" through InfocReporter. Sending runs on one background thread, so rows
 * leave in the order report() was called and the caller is never blocked while the reporter
 * starts up.
 */
open class EventSink(val tableName: String) {

    /**
     * Field values as they will be sent. Subclasses may write here directly; values are encoded
     * only when the row is reported.
     */
    val params: MutableMap<String, String> = LinkedHashMap()

    /**
     * Booleans are sent as 1 and 0, null as an empty string, anything else as its toString().
     */
    fun addFiled(key: String, value: Any?): EventSink {
        params[key] = valueOf(value)
        return this
    }

    fun put(key: String, value: Any?): EventSink = addFiled(key, value)

    fun set(key: String, value: Any?): EventSink = addFiled(key, value)

    fun addParam(key: String, value: Any?): EventSink = addFiled(key, value)

    /**
     * Builds the data string now, so fields changed after this call do not go into this row.
     */
    open fun report() {
        val table = tableName
        val data = params.entries.joinToString("&") { "${it.key}=${encode(it.value)}" }
        log("REPORT: $data")
        sender.execute {
            // The reporter drops rows while it is not ready, so wait for it the way the service
            // queue does. A reporter that never becomes ready loses the row.
            if (!InfocReporter.waitForReady()) {
                log("reporter not ready, dropped: $data")
                return@execute
            }
            val sent = InfocReporter.getInstance().report(table, data, false)
            if (!sent) {
                log("report failed: $data")
            }
        }
    }

    fun send() = report()

    open fun log(msg: String) {
        Logger.log(TAG, "[$tableName] $msg")
    }

    companion object {
        private const val TAG = "EventSink"

        private val sender: ExecutorService = Executors.newSingleThreadExecutor { r ->
            Thread(r, "event-sink").apply { isDaemon = true }
        }

        private fun valueOf(value: Any?): String = when (value) {
            null -> ""
            is Boolean -> if (value) "1" else "0"
            else -> value.toString()
        }

        /**
         * '&' and '=' inside a value would split the row, so values are URL-encoded.
         */
        private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    }
}
