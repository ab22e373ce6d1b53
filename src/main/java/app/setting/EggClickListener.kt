/*
 * Counts taps on the about screen. The tap count and the previous tap time are stored on the
 * activity, so they last across clicks.
 */
package app.setting

import android.content.Intent
import android.view.View
import app.util.Clock
import com.cf.jgpdf.modules.dev.EggActivity
import com.cf.jgpdf.modules.setting.AboutActivity

/** Opens the egg screen after eight taps in quick succession. */
class EggClickListener(
    private val activity: AboutActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val now = Clock.idGenerator.now()
        // A gap of more than 300 units resets the count to 0, and that tap itself isn't counted.
        // The first tap, while loadedAt is still 0, only increments.
        if (activity.loadedAt != 0L && now - activity.loadedAt > 300) {
            activity.retryCount = 0
        } else {
            activity.retryCount++
        }
        activity.loadedAt = Clock.idGenerator.now()
        // The test is equality, so quick taps past the eighth don't reopen the screen.
        if (activity.retryCount == 8) {
            activity.startActivity(Intent(activity, EggActivity::class.java))
        }
    }
}
