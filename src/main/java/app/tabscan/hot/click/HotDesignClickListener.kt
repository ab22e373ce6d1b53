/*
 * On any click, the bound HotFragment starts capture in DESIGN mode, and only then is
 * MainEvent.track(1, 46, 0) called.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotDesignClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.DESIGN)

        MainEvent.track(1, 46, 0)
    }
}
