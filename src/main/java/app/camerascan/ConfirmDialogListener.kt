/*
 * Dialog action that dismisses the dialog and resumes the handler for the dispatcher's current
 * picture mode.
 */
package app.camerascan

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.camerascan.CameraFragment

class ConfirmDialogListener(
    val fragment: CameraFragment,
    private val callback: () -> Unit
) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        val newMode = fragment.modeDispatcher.pictureMode
        fragment.modeDispatcher.getHandler(newMode).onResume()
        // The caller's callback runs last, after the dismissal and the resume.
        callback.invoke()
    }

}
