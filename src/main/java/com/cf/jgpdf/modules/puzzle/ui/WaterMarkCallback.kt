/*
 * Posts each received text to the fragment view model's titleText.
 */
package com.cf.jgpdf.modules.puzzle.ui

class WaterMarkCallback(private val fragment: PuzzleFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.titleText.postValue(text)
    }
}
