/*
 * Marks the view model busy and loading whenever the transform analysis reports a rotation,
 * translation or scale, and clears both otherwise.
 */
package com.cf.jgpdf.modules.puzzle.ui

import app.puzzle.layer.TransformAnalyzer
import app.puzzle.ui.PuzzleCanvasManager

class TransformStateListener(private val manager: PuzzleCanvasManager, private val widthInlined: Int, private val heightInlined: Float) : (TransformAnalyzer) -> Unit {
	override fun invoke(result: TransformAnalyzer) {
		manager.vm.isBusy.set(result.rotated || result.hasTranslate || result.hasScale)
		manager.vm.isLoadingPapers.postValue(result.rotated || result.hasTranslate || result.hasScale)
	}
}
