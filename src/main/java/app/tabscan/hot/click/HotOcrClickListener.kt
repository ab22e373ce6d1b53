/*
 * A click opens OCR capture through HotFragment.startPhotoGraph, and once that returns,
 * MainEvent.track(1, 41, 0) is sent for the OCR entry.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotOcrClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.OCR)
        MainEvent.track(1, 41, 0)
    }
}
