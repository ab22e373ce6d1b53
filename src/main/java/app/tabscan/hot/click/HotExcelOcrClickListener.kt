/*
 * A click starts EXCEL_OCR capture on the HotFragment, then logs MainEvent.track(1, 51, 0), so an
 * exception from the start skips tracking.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotExcelOcrClickListener(private val fragment: HotFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.EXCEL_OCR)
        MainEvent.track(1, 51, 0)
    }
}
