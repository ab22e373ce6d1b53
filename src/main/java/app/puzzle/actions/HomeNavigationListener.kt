/*
 * Dialog action that dismisses the dialog and starts the main activity, using the activity that
 * hosts the puzzle fragment.
 */
package app.puzzle.actions

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.imgprocessing.preview.ImgPuzzleFragment

/**
 * 回到首页的回调
 */
class HomeNavigationListener(
    val imgPuzzleFragment: ImgPuzzleFragment
) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        val activity = imgPuzzleFragment.requireActivity()
        MainActivity.start(activity)
    }
}
