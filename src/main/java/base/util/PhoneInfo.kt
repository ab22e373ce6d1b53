package base.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.util.AppContextHolder

/**
 * Device identifiers. Where a permission is missing or the system has no value, the getters
 * return an empty string, and callers fall back to their own ids.
 */
object PhoneInfo {

    /**
     * The IMEI once DeviceInfoProvider has read it; empty until then.
     */
    var imei: String = ""

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return try {
            Settings.Secure.getString(
                AppContextHolder.getContext().contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    /**
     * Build.getSerial needs READ_PHONE_STATE from Android 8.0 on; without it, or when the
     * system reports "unknown", the result is empty.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getSerialNumber(): String {
        val serial = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else {
                @Suppress("DEPRECATION")
                Build.SERIAL
            }
        } catch (e: SecurityException) {
            ""
        }
        return if (serial == null || serial == Build.UNKNOWN) "" else serial
    }

    fun getTelephonyManager(): TelephonyManager? {
        return AppContextHolder.getContext()
            .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * The id sent to the server as deviceId, which is the Android ID.
     */
    fun deviceId(): String {
        return getAndroidId()
    }
}
