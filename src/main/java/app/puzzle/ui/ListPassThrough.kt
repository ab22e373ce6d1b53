/*
 * Identity mapping function that returns the given list unchanged.
 */
package app.puzzle.ui

import io.reactivex.functions.Function

object ListPassThrough : Function<List<*>, List<*>> {
    override fun apply(it: List<*>): List<*> = it
}
