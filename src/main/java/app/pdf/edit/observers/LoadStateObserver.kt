/*
 * Toggles the preview's processing message according to the load state. Ordinal 1 shows the
 * message. Null or any other ordinal schedules the dialog dismissal after a short delay.
 */
package app.pdf.edit.observers

import androidx.lifecycle.Observer
import app.base.task.TaskExecutor as TaskUtils
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.pdf.PdfPreViewActivity
import com.cf.jgpdf.modules.pdf.DismissDialogAction
import com.cf.jgpdf.modules.pdf.viewmodel.PdfPreviewVM

class LoadStateObserver(val activity: PdfPreViewActivity) : Observer<Any?> {
    override fun onChanged(p: Any?) {
        val state = p as PdfPreviewVM.LoadState?
        val shouldWait = state == null || state.ordinal != 1
        // The dismissal is delayed 500 ms instead of running at once.
        if (shouldWait) TaskUtils.postDelayed(500L, DismissDialogAction(this))
        else activity.showMessageDialog(activity.getString(R.string.common_processing))
    }
}
