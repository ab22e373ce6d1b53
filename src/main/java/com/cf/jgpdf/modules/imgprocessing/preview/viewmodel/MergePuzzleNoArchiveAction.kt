/*
 * Wraps a callback so that invoking the action runs it unchanged.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.viewmodel

class MergePuzzleNoArchiveAction(
    private val function: () -> Unit
) : () -> Unit {

    override fun invoke() {
        function.invoke()
    }

}
