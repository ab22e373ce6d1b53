/*
 * Supplies DeviceInfoSource values from the user account, phone info and loaded config. Each
 * getter returns whatever source it is wired to, e.g. getRegion returns the account id and
 * getLanguage the source channel. Device identifiers fall back to the stored OAID when blank.
 */
package app.device

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.config.AppConfigLoader
import app.identifier.OaidStore
import app.user.UserAccount
import app.util.AppContextHolder
import base.util.PhoneInfo
import app.device.source.DeviceInfoSource

class DeviceInfoProvider : DeviceInfoSource {
    override fun getAppKey(): String {
        return UserAccount.instance.getChannelId()
    }

    /**
     * True only when a loaded config exists and its enableTestServer is true.
     */
    override fun isPrivacyAccepted(): Boolean {
        return AppConfigLoader.config?.enableTestServer ?: false
    }

    override fun getAndroidId(): String {
        return PhoneInfo.getAndroidId()
    }

    override fun getSerial(): String {
        return UserAccount.instance.getBuildVersion()
    }

    /**
     * Uses the phone serial number, or the stored OAID when that is blank.
     */
    override fun getImei(): String {
        return PhoneInfo.getSerialNumber().ifBlank {
            OaidStore.loadOaid()
        }
    }

    override fun getVersionCode(): Int {
        return UserAccount.instance.getShareLevel()
    }

    override fun getOrigin(): String {
        return UserAccount.instance.getOrigin()
    }

    override fun getLanguage(): String {
        return UserAccount.instance.getSrcChannel()
    }

    override fun getRegion(): String {
        return UserAccount.instance.getAccountId()
    }

    /**
     * Checks the IMEI held in PhoneInfo first, then the phone-state permission, then the telephony
     * service. A denied permission gives an empty value that is not stored, so the check repeats
     * on the next call.
     */
    override fun getDeviceId(): String {
        val imei: String
        if (!TextUtils.isEmpty(PhoneInfo.imei)) {
            imei = PhoneInfo.imei
        } else if (ContextCompat.checkSelfPermission(
                AppContextHolder.instance.getContext(),
                "android.permission.READ_PHONE_STATE"
            ) != 0
        ) {
            imei = ""
        } else {
            imei = try {
                val manager = PhoneInfo.getTelephonyManager()
                if (manager != null) {
                    manager.deviceId
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
            // remember the value so the telephony service is only asked once
            PhoneInfo.imei = imei
        }
        // A blank result from any branch, e.g. a null manager or a thrown exception, falls back to
        // the OAID.
        return imei.ifBlank {
            OaidStore.loadOaid()
        }
    }

    override fun getChannel(): String {
        return UserAccount.instance.getSuperFlag()
    }

    override fun getAppVersion(): String {
        return "1.0.6.005"
    }
    override fun isEnabled(): Boolean {
        return true
    }
}
