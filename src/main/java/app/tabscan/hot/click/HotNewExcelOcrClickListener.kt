/*
 * For HotFragmentNew, a click starts EXCEL_OCR capture and then sends MainEvent.track(1, 51, 0),
 * the same event arguments the HotFragment listener uses.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewExcelOcrClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.EXCEL_OCR)
        MainEvent.track(1, 51, 0)
    }
}
