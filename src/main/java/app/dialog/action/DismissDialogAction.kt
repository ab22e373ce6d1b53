/*
 * Closes the dialog it is given, and does nothing else, when its action fires.
 */
package app.dialog.action

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener

class DismissDialogAction : DialogActionListener {
  override fun onAction(dialog: AppCompatDialog) {
    dialog.dismiss()
  }
}
