package com.cf.jgpdf.modules.imgprocessing.edit.listener

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment

/**
 * "Back" in the leave-editing dialog: the edits are given up and the editor goes back.
 */
class BackConfirmListener(private val fragment: ImgEditFragment) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        // Marked first, so the editor lets this back press through instead of asking again.
        fragment.backDialogShown = true
        fragment.activity?.onBackPressed()
    }
}
