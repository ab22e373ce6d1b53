/*
 * Hands a click to HotFragmentNew.startPhotoGraph with STAFF_INFO mode, then tracks (1, 45, 0),
 * the same event arguments as HotStaffInfoClickListener.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewStaffInfoClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.STAFF_INFO)
        MainEvent.track(1, 45, 0)
    }
}
