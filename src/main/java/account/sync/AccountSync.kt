package account.sync

import app.user.UserAccount
import app.util.AppContextHolder
import app.util.Logger
import com.tencent.bugly.crashreport.CrashReport

/**
 * Hands the account that UserAccount now holds to the services that tag their data with it. Called
 * after the account id or token changed (login, logout, cleared cache).
 */
object AccountSync {

    private const val TAG = "AccountSync"

    @JvmStatic
    fun sync() {
        val accountId = UserAccount.accountId
        Logger.debug(TAG, "sync account: ${if (accountId.isEmpty()) "<none>" else accountId}")
        // Crash reports carry the signed-in account; an empty id clears it after logout.
        try {
            CrashReport.setUserId(AppContextHolder.getContext(), accountId)
        } catch (e: RuntimeException) {
            Logger.error(TAG, "crash reporter rejected the account id", e)
        }
    }
}
