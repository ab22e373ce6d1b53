/*
 * Dismisses the dialog first, then calls the supplied callback with null as its argument.
 */
package app.dialog.action

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissThenInvokeAction(private val onDismiss: (String?) -> Unit) : DialogActionListener {

  override fun onAction(dialog: AppCompatDialog) {
    dialog.dismiss()
    onDismiss.invoke(null)
  }
}
