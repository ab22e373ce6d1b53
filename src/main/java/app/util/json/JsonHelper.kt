@file:JvmName("JsonHelper")

package app.util.json

import android.util.Log
import com.google.gson.GsonBuilder

fun toJson(obj: Any?): String {
    var result: String
    try {
        val bd = GsonBuilder()
        bd.disableHtmlEscaping()
        val gson = bd.create()
        result = gson.toJson(obj)
    } catch (e: Throwable) {
        result = "{}"
        Log.e("JsonParser", "jdoe", e)
    }
    return result
}
