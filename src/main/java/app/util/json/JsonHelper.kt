/*
 * Gson-based JSON helpers: a top-level toJson that never throws, and a JsonHelper class whose
 * fromJson returns null instead of throwing.
 */
package app.util.json

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder

fun toJson(obj: Any?): String {
    var result: String
    try {
        val bd = GsonBuilder()
        bd.disableHtmlEscaping()
        val gson = bd.create()
        result = gson.toJson(obj)
    } catch (e: Throwable) {
        // Any serialisation error gives the empty-object text "{}", so callers always receive
        // parseable JSON.
        result = "{}"
        Log.e("JsonParser", "jdoe", e)
    }
    return result
}

class JsonHelper {

    /**
     * Parses [json] into [cls]; an empty or malformed text gives null.
     */
    fun <T> fromJson(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            // Throwable is caught, so any error, not only a syntax error, results in null.
            Gson().fromJson(json, cls)
        } catch (e: Throwable) {
            Log.e("JsonParser", "fromJson", e)
            null
        }
    }

    companion object {
        @JvmStatic
        fun toJson(obj: Any?): String = app.util.json.toJson(obj)
    }
}
