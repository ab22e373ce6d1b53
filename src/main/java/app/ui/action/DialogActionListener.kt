package app.ui.action

import androidx.appcompat.app.AppCompatDialog

/**
 * Called when an action button of a dialog is clicked, with the dialog that holds the button.
 * Whether the dialog closes is up to the listener unless the builder says otherwise.
 */
fun interface DialogActionListener {
    fun onAction(dialog: AppCompatDialog)
}
