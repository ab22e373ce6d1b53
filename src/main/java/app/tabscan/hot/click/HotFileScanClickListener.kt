/*
 * A click starts FILE_SCAN capture through the given HotFragment, then tracks MainEvent (1, 49,
 * 0), and every click behaves the same whichever view fired it.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

/**
 * 扫描热点-文档
 */
class HotFileScanClickListener(private val fragment: HotFragment): View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.FILE_SCAN)
        MainEvent.track(1, 49, 0)
    }
}
