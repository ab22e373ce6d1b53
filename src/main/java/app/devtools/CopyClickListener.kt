/*
 * Dialog button handler that copies the given text to the clipboard, shows a "Copied" toast, then
 * closes the dialog.
 */
package app.devtools

import android.content.DialogInterface
import app.util.ToastUtil
import app.base.common.util.ClipboardUtils

class CopyClickListener(private val text: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        ClipboardUtils.copy(text)
        ToastUtil.show("Copied")
        dialog.dismiss()
    }
}
