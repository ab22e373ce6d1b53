/*
 * Posts a SwapPathRunnable carrying the text to the task's view.
 */
package com.cf.jgpdf.modules.puzzle.core

import app.puzzle.layer.PuzzleLayoutTask
import app.puzzle.layer.SwapPathRunnable

class CanvasViewDelegateWatermark1(private val  task: PuzzleLayoutTask,private  val  text:String):(()->Unit?){
    override fun invoke(): Unit? {
       // Returns null when the view is gone, and Unit once the runnable is posted.
       return task.viewRef.get()?.let {
           it.post(SwapPathRunnable(it, text))
           Unit
       }

    }
}
