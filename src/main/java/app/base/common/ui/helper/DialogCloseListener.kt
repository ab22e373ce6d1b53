package app.base.common.ui.helper

import android.content.DialogInterface
import android.view.View

/**
 * Click listener for a close button inside a dialog: a click dismisses the dialog it was given.
 */
class DialogCloseListener(private val dialog: DialogInterface) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
