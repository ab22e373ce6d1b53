package com.cf.jgpdf.modules.imgprocessing.edit.listener

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment

/**
 * The table could not be read: the recognition runs again.
 */
class RetryClickListener(private val fragment: ImgEditFragment) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        if (fragment.isAdded) {
            fragment.recognize()
        }
    }
}
