/*
 * Starts TRANSLATE capture in the bound HotFragment on every click, then sends MainEvent.track(1,
 * 50, 0), the same arguments as its HotFragmentNew counterpart.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotTranslateClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.TRANSLATE)
        MainEvent.track(1, 50, 0)
    }
}
