/*
 * Dialog action that dismisses the dialog and then reports true to the callback.
 */
package app.ocr.listeners

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * 确认按钮回调
 */
class PositiveDialogListener(
    val callback: (isPositive: Boolean) -> Unit
) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        callback(true)
    }
}
