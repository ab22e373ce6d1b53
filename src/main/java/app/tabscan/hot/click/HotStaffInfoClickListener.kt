/*
 * Forwards a click to HotFragment to begin STAFF_INFO capture, then logs MainEvent.track(1, 45, 0)
 * whichever view triggered it.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotStaffInfoClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.STAFF_INFO)
        MainEvent.track(1, 45, 0)
    }
}
