package com.cf.jgpdf.modules.imgprocessing.edit.listener

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment

/**
 * Declines the retry of a failed table recognition; the editor stays in cut mode.
 */
class CancelClickListener(private val fragment: ImgEditFragment) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        if (fragment.isAdded) {
            fragment.switchToCutMode()
        }
    }
}
