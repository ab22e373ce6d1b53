/*
 * On click, the bound HotFragment starts TEACHING capture and MainEvent.track(1, 48, 0) is
 * recorded afterwards, matching the HotFragmentNew teaching listener.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotTeachingClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.TEACHING)
        MainEvent.track(1, 48, 0)
    }
}
