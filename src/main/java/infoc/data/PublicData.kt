package infoc.data

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.identifier.OaidStore
import java.net.URLEncoder

/**
 * The public fields of every record: who reports (app version, device, ids). Built at start
 * ([build]) and kept in [values].
 */
object PublicData {

    /**
     * The public data of this process, "key=value&..." (AppLauncher sets it after init).
     */
    @JvmStatic
    @Volatile
    var values: String = ""

    /**
     * The same keys as the common report values (CommonUtils.buildCommonValues), read from the
     * system: xaid, ver, mcc, mnc, brand, model, api_level, uuid, platform.
     */
    fun buildValues(context: Context): ContentValues {
        val values = ContentValues()
        val androidId = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: RuntimeException) {
            ""
        }
        values.put("xaid", androidId)
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        values.put("ver", version)
        // The SIM operator is the MCC followed by the MNC, e.g. "46001" gives 460 and 01.
        val operator = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator ?: ""
        } catch (e: RuntimeException) {
            ""
        }
        values.put("mcc", operator.take(3).toIntOrNull() ?: 0)
        values.put("mnc", if (operator.length >= 5) operator.substring(3).toIntOrNull() ?: 0 else 0)
        values.put("brand", Build.BRAND ?: "unknow")
        values.put("model", Build.MODEL ?: "unknow")
        values.put("api_level", Build.VERSION.SDK_INT)
        values.put("uuid", OaidStore.loadOaid().ifBlank { androidId })
        values.put("platform", 4)
        return values
    }

    fun build(context: Context): String {
        return buildValues(context).valueSet().joinToString("&") { (key, value) ->
            key + "=" + URLEncoder.encode(value?.toString() ?: "", "UTF-8")
        }
    }
}
