/*
 * A callback that empties the layout task's path and rect lists when invoked.
 */
package com.cf.jgpdf.modules.puzzle.core

import app.puzzle.layer.PuzzleLayoutTask

class CanvasViewDelegateRelease1(private  val  task: PuzzleLayoutTask):(()->Unit){
    override fun invoke() {

        task.paths.clear()

        task.rects.clear()

    }
}
