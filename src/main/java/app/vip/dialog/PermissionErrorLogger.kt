/*
 * Logs fetch failures from the ad-aware permission request under the VipPermission tag, without
 * notifying any caller.
 */
package app.vip.dialog

import app.util.Logger
import io.reactivex.functions.Consumer

object PermissionErrorLogger : Consumer<Throwable> {
    private const val TAG = "VipPermission"
    override fun accept(t: Throwable) {
        Logger.log(TAG, "failed to fetch vip permission state: $t")
    }
}
