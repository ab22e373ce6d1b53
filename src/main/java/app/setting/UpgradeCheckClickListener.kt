/*
 * A click handler that asks Bugly's Beta to check for an app upgrade and then records a stats
 * event.
 */
package app.setting

import android.view.View
import app.stats.MainEvent
import com.tencent.bugly.beta.Beta

object UpgradeCheckClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        Beta.checkUpgrade(true, false)
        MainEvent.track(3, 9, 3)
    }
}
