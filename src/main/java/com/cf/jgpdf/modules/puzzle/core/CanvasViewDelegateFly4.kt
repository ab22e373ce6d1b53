package com.cf.jgpdf.modules.puzzle.core

import kotlin.Result

/**
 * Shared no-op completion handler, so a failure inside the result is dropped as well.
 */
object CanvasViewDelegateFly4 : (Result<Any?>)->Unit{
    // The result is ignored.
    override fun invoke(result: Result<Any?>) {
    }
}
