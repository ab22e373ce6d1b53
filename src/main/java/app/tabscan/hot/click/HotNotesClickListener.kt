/*
 * Starts NOTES capture through the bound HotFragment on click, then records MainEvent.track(1, 47,
 * 0), the same as the HotFragmentNew notes listener.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotNotesClickListener(private val fragment: HotFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.NOTES)
        MainEvent.track(1, 47, 0)
    }
}
