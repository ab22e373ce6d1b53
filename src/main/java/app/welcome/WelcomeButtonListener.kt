/*
 * On click, records a tracking event and then opens the main screen from the welcome activity.
 */
package app.welcome

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.main.welcome.WelcomeActivity

class WelcomeButtonListener(private val mActivity: WelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainEvent.instance.track(4, 2, 0)
        WelcomeActivity.launchMain(mActivity)
    }
}
