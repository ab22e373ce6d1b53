package com.cf.jgpdf.modules.imgprocessing.edit.listener

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment

/**
 * "Back to home" in the leave-editing dialog: the editor closes and the home screen shows.
 */
class HomeClickListener(private val fragment: ImgEditFragment) : DialogActionListener {
    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        val activity = fragment.activity ?: return
        MainActivity.launch(activity)
        activity.finish()
    }
}
