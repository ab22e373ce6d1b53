/*
 * Connects a single-choice list to an AlertDialog. A selection passes only its position to the
 * lambda and then dismisses the dialog.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import app.common.selectsingle.OnItemSelectListener
import app.common.selectsingle.SelectItem

class DialogItemSelectListener(
        val listener: (position: Int) -> Unit,
        val dialog: AlertDialog
) : OnItemSelectListener {
    override fun onItemSelected(position: Int, itemData: SelectItem) {
        listener.invoke(position)
        dialog.dismiss()
    }
}
