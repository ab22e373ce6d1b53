/*
 * A click asks HotFragmentNew to begin FILE_SCAN capture, then tracks (1, 49, 0), and tracking
 * runs only if starting capture returns normally.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewFileScanClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.FILE_SCAN)
        MainEvent.track(1, 49, 0)
    }
}
