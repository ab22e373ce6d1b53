/*
 * Applies a new paper to a layout task and relays it out.
 */
package com.cf.jgpdf.modules.puzzle.core

import app.puzzle.layer.PuzzleLayoutTask
import com.cf.jgpdf.common.PaperModel

class CanvasViewDelegateSetPaper1(
    private val task: PuzzleLayoutTask,
    private val paper: PaperModel
) :(()->Unit){
    override fun invoke() {
        // An equal paper skips the relayout, so repeated calls with the same paper do no work.
        if (paper != task.paper) {
            task.paper = paper
            task.relayout()
        }
    }


}
