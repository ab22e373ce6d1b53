/*
 * Reports a print event with page 2 and click 1, then closes the file selection activity on click.
 */
package app.print.tab

import android.view.View
import com.cf.jgpdf.modules.tabprint.PrintSelectFileActivity
import app.stats.PrintEvent

class PrintSelectFileCloseListener(private val activity: PrintSelectFileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        PrintEvent.reportPrint(2, 1)
        activity.finish()
    }
}
