/*
 * Thin wrappers over android.util.Log at debug, info, warn and error levels. Each message passes
 * through toString, so a null message is logged as the text "null". log and logObject add a
 * description of an object: null, text, numbers and booleans as their own string, and anything
 * else as JSON from a Gson that also writes null fields. If serializing throws, the object's
 * toString is used instead.
 */
package app.util

import android.util.Log
import com.google.gson.GsonBuilder

/**
 * App-wide logging on top of android.util.Log. Every call names its tag first.
 */
object Logger {

    private val gson by lazy { GsonBuilder().serializeNulls().create() }

    fun log(tag: String, msg: Any?, data: Any? = null) {
        val text = if (data == null) msg.toString() else "$msg, data: ${describe(data)}"
        Log.d(tag, text)
    }

    fun debug(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun d(tag: String, msg: String?, e: Throwable? = null) {
        Log.d(tag, msg.toString(), e)
    }

    fun info(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun warn(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }

    fun error(tag: String, msg: String?, e: Throwable? = null) {
        Log.e(tag, msg.toString(), e)
    }

    /**
     * With a null throwable the logged message is empty.
     */
    fun error(tag: String, e: Throwable?) {
        Log.e(tag, e?.message ?: "", e)
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    /**
     * Logs an object field by field, as JSON.
     */
    fun logObject(label: String, obj: Any?) {
        // Always logs under the fixed tag "Logger", so the label is what tells entries apart.
        Log.d("Logger", "$label: ${describe(obj)}")
    }

    private fun describe(obj: Any?): String = when (obj) {
        null -> "null"
        is CharSequence, is Number, is Boolean -> obj.toString()
        else -> try {
            gson.toJson(obj)
        } catch (t: Throwable) {
            obj.toString()
        }
    }
}
