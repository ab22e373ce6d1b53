/*
 * Dismiss listener that asks the puzzle view model to show the watermark dialog whenever the
 * dialog it is attached to closes.
 */
package app.puzzle.actions.listeners

import android.content.DialogInterface
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleVM

/**
 * OnDismissListener that notifies the puzzle view model
 */
class PuzzleDismissListener(
    val viewModel: ImgPuzzleVM
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.showWatermarkDialog()
    }
}
