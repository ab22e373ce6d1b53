/*
 * On click, HotFragmentNew starts capture in TEACHING mode and MainEvent.track(1, 48, 0) follows,
 * with the same arguments as the HotFragment teaching listener.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewTeachingClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.TEACHING)
        MainEvent.track(1, 48, 0)
    }
}
