/*
 * Starts the scan fragment's photo capture in file-scan mode when tapped, then records a tracking
 * event.
 */
package app.tabscan.scan.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.scan.ScanFragmentNew

class FileScanClickListener(private val fragment: ScanFragmentNew) : View.OnClickListener {
    override fun onClick(view: View) {
        ScanFragmentNew.startPhotoGraph(fragment, Mode.PictureMode.FILE_SCAN)
        // This runs only if startPhotoGraph returns without throwing.
        MainEvent.instance.track(
            1,
            66,
            0)
    }
}
