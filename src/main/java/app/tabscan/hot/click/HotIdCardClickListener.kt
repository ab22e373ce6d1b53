/*
 * Routes a click to HotFragment.startPhotoGraph with ID_CARD mode, then logs MainEvent.track(1,
 * 43, 0) for that entry.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotIdCardClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.ID_CARD)
        MainEvent.track(1, 43, 0)
    }
}
