/*
 * Starts ID_CARD capture on the bound HotFragmentNew when clicked, followed by MainEvent.track(1,
 * 43, 0), the same arguments HotIdCardClickListener uses.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewIdCardClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.ID_CARD)
        MainEvent.track(1, 43, 0)
    }
}
