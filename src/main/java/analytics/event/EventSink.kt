package analytics.event

import app.util.Logger
import infoc.core.InfocClient
import java.net.URLEncoder

/**
 * One record of a telemetry table: fields are added in order, then [report] hands the record
 * ("key=value&...", values URL-encoded) to InfocClient, which sends it through the process that
 * hosts InfocService.
 */
open class EventSink(val tableName: String) {

    companion object {
        /**
         * Logs every field set, as "SET: key=value".
         */
        @JvmStatic
        var debug = false
    }

    /**
     * The record's fields in the order they were set; subclasses may write them directly.
     */
    val params: MutableMap<String, String> = LinkedHashMap()

    fun put(key: String, value: Any?) {
        params[key] = value?.toString() ?: ""
        if (debug) {
            log("SET: $key=$value")
        }
    }

    fun set(key: String, value: Any?) {
        put(key, value)
    }

    /**
     * [put] for chains: AdEvent().addFiled("posid", id).addFiled("action", 1).report().
     */
    fun addFiled(key: String, value: Any?): EventSink {
        put(key, value)
        return this
    }

    fun addParam(key: String, value: Any?): EventSink = addFiled(key, value)

    fun log(msg: String) {
        Logger.debug("EventSink", "$tableName: $msg")
    }

    fun toData(): String = params.entries.joinToString("&") { (key, value) ->
        key + "=" + URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Sends the record now (or caches it for the next upload when offline).
     */
    open fun report() {
        val data = toData()
        if (debug) {
            log("report: $data")
        }
        InfocClient.getInstance().report(tableName, data, true)
    }
}
