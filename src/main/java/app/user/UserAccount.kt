/*
 * Keeps the current user's account fields in memory, backed by a KeyValueStore named user_account.
 * The init block loads stored values once; the accountId and userToken setters update memory and
 * persist immediately, and the remaining fields have no setters here. channelId and buildVersion
 * fill lazily: channelId falls back to the cn asset and stores the result, while buildVersion is
 * read from the bv asset and cached only in memory. Most getters lock on the object, but these two
 * do not.
 */
package app.user

import android.text.TextUtils
import app.util.file.FileManager
import base.storage.KeyValueStore
import app.util.AppContextHolder

object UserAccount {

    val instance: UserAccount
        get() = this

    /**
     * No initializer is needed because the init block assigns this from storage.
     */
    private var intrinsicAccountId: String
    private var intrinsicSuperFlag: String = ""
    private var intrinsicOrigin: String = ""
    private var intrinsicSrcChannel: String = ""
    private var intrinsicUserToken: String = ""
    private var intrinsicChannelId: String = ""
    private var intrinsicShareLevel: Int = 0

    @get:JvmName("channelIdValue")
    val channelId: String
        get() {
            // The lookup order is memory, then stored channel_id, then the cn asset. The asset
            // result is written back, so later reads skip the asset once a non-empty value is
            // stored.
            if (TextUtils.isEmpty(intrinsicChannelId)) {
                val kv = KeyValueStore("user_account")
                intrinsicChannelId = kv["channel_id", ""]
                if (TextUtils.isEmpty(intrinsicChannelId)) {
                    val channel = FileManager.readAsset(AppContextHolder.getContext(), "cn")
                    intrinsicChannelId = if (TextUtils.isEmpty(channel)) "" else channel
                    kv.storage.put(kv.getKeyName("channel_id"), intrinsicChannelId)
                    kv.commit()
                }
            }
            // Drop a trailing newline from the channel id
            return if (intrinsicChannelId.endsWith('\n')) {
                // Only one trailing newline is removed, and only from the returned value, so the
                // cached and stored value keeps it: "abc\n" returns "abc".
                intrinsicChannelId.substring(0, intrinsicChannelId.length - 1)
            } else intrinsicChannelId
        }

    @get:JvmName("buildVersionValue")
    var buildVersion: String = ""
        get() {
            // An empty field is not treated as cached, so an empty bv asset is re-read on every
            // access.
            if (!TextUtils.isEmpty(field)) return field
            val bv = FileManager.readAsset(AppContextHolder.getContext(), "bv")
            field = if (TextUtils.isEmpty(bv)) "" else bv
            return field
        }
        private set

    init {
        val kv = KeyValueStore("user_account")
        intrinsicAccountId = kv["accountID", ""]
        intrinsicSuperFlag = kv["super", ""]
        intrinsicOrigin = kv["origin", ""]
        intrinsicSrcChannel = kv["srcChannel", ""]
        intrinsicUserToken = kv["userToken", ""]
        intrinsicChannelId = kv["channel_id", ""]
        kv["userTestServer", false]
        kv["bind_user_type", 0]
        intrinsicShareLevel = kv["shareLevel", 0]
        // Reading the property runs its getter, loading the bv asset at init; its field, declared
        // above, is already "" here.
        buildVersion
    }

    @get:JvmName("accountIdValue")
    var accountId: String
        get() = synchronized(this) { intrinsicAccountId }
        set(value) {
            // The value is swapped under the lock and the old one kept, so the first-login check
            // compares against the value actually replaced.
            val previous = synchronized(this) {
                intrinsicAccountId.also { intrinsicAccountId = value }
            }
            // Only an empty-to-non-empty change writes first_login_time, storing the new account
            // id: "" to "u1" writes it, "u1" to "u2" does not.
            if (TextUtils.isEmpty(previous) && !TextUtils.isEmpty(value)) {
                val kv = KeyValueStore("user_account")
                kv.storage.put(kv.getKeyName("first_login_time"), value)
                kv.commit()
            }
            // Persisting happens outside the lock, unlike the userToken setter, which saves while
            // holding it.
            saveValue("accountID", value)
        }

    @get:JvmName("superFlagValue")
    val superFlag: String
        get() = synchronized(this) {
            intrinsicSuperFlag
        }

    @get:JvmName("originValue")
    val origin: String
        get() = synchronized(this) {
            intrinsicOrigin
        }

    @get:JvmName("srcChannelValue")
    val srcChannel: String
        get() = synchronized(this) {
            intrinsicSrcChannel
        }

    @get:JvmName("userTokenValue")
    var userToken: String
        get() = synchronized(this) {
            intrinsicUserToken
        }
        set(value) = synchronized(this) {
            intrinsicUserToken = value
            saveValue("userToken", value)
        }

    @get:JvmName("shareLevelValue")
    val shareLevel: Int
        get() = synchronized(this) {
            intrinsicShareLevel
        }

    fun getChannelId(): String = channelId

    fun getBuildVersion(): String = buildVersion

    fun getAccountId(): String = accountId

    fun getSuperFlag(): String = superFlag

    fun getOrigin(): String = origin

    fun getSrcChannel(): String = srcChannel

    fun getUserToken(): String = userToken

    fun getShareLevel(): Int = shareLevel

    /**
     * Each call opens a fresh user_account store, builds the key with getKeyName and commits that
     * single write.
     */
    fun saveValue(key: String, value: String) {
        val kv = KeyValueStore("user_account")
        val keyName = kv.getKeyName(key)
        kv.storage.put(keyName, value)
        kv.commit()
    }

}
