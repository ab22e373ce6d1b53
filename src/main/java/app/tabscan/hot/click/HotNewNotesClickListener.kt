/*
 * Each click starts NOTES capture through HotFragmentNew and afterwards logs MainEvent.track(1,
 * 47, 0), whichever view was tapped.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewNotesClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.NOTES)
        MainEvent.track(1, 47, 0)
    }
}
