/*
 * A result callback that ignores the result and, if the task's view still exists, clears its
 * layers on TaskExecutor.
 */
package com.cf.jgpdf.modules.puzzle.core

import app.base.task.TaskExecutor
import app.puzzle.layer.PuzzleLayoutTask
import kotlin.Result

class CanvasViewDelegateRelease2(private  val  task: PuzzleLayoutTask):((Result<Any?>)->Unit){
    override fun invoke(result: Result<Any?>) {
        task.viewRef.get()?.let {
            TaskExecutor.execute { it.clearLayer() }
        }
    }
}
