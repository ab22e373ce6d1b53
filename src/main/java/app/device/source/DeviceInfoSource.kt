package app.device.source

/**
 * The device and account facts that go into every report (CommonUtils.buildCommonValues).
 */
interface DeviceInfoSource {
    fun getAppKey(): String

    fun isPrivacyAccepted(): Boolean

    fun getAndroidId(): String

    fun getSerial(): String

    fun getImei(): String

    fun getVersionCode(): Int

    fun getOrigin(): String

    fun getLanguage(): String

    fun getRegion(): String

    fun getDeviceId(): String

    fun getChannel(): String

    fun getAppVersion(): String

    fun isEnabled(): Boolean
}
