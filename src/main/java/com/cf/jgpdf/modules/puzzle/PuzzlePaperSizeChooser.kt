/*
 * Handles a paper-size pick by list index and always clears the loading flag. It asks for
 * confirmation only if the picked option's model differs from the current one; otherwise nothing
 * else happens.
 */
package com.cf.jgpdf.modules.puzzle

import app.common.util.CommonUtils
import com.cf.jgpdf.R
import com.cf.jgpdf.common.PaperModel

class PuzzlePaperSizeChooser(private val activity: PuzzleActivity, private val selectedPaperModel: PaperModel) : (Int) -> Unit {

    override fun invoke(which: Int) {
        activity.viewModel.isLoadingPapers.postValue(false)
        if (activity.viewModel.papers[which].refModel != selectedPaperModel) {
            CommonUtils.showConfirmDialog(activity, activity.getString(R.string.puzzle_paper_changed_tips)) {
                activity.viewModel.selectedPaper.postValue(activity.viewModel.papers[which])
            }
        }
    }
}
