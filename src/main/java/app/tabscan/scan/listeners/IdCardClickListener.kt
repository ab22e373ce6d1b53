/*
 * Starts the scan fragment's photo capture in ID-card mode when tapped, then records a tracking
 * event.
 */
package app.tabscan.scan.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.scan.ScanFragmentNew

class IdCardClickListener(private val fragment: ScanFragmentNew) : View.OnClickListener {
    override fun onClick(view: View) {
        ScanFragmentNew.startPhotoGraph(fragment, Mode.PictureMode.ID_CARD)
        // This runs only if startPhotoGraph returns without throwing.
        MainEvent.instance.track(
            1,
            63,
            0)
    }
}
