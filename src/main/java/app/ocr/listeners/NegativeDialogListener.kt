/*
 * Dialog action that dismisses the dialog and then reports false to the callback.
 */
package app.ocr.listeners

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

/**
 * 取消按钮回调
 */
class NegativeDialogListener(
    val callback: (isPositive: Boolean) -> Unit
) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        callback(false)
    }
}
