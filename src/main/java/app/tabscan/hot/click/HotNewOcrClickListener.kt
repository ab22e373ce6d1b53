/*
 * Starts OCR capture on HotFragmentNew when a click arrives, then records MainEvent.track(1, 41,
 * 0), mirroring HotOcrClickListener for the newer fragment.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewOcrClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.OCR)
        MainEvent.track(1, 41, 0)
    }
}
