/*
 * Closes the print preview on click, then reports a print event with page 3 and click 1.
 */
package app.print.tab

import android.view.View
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity
import app.stats.PrintEvent

class PrintPreviewCloseListener(private val activity: PrintPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        PrintEvent.reportPrint(3, 1)
    }
}
