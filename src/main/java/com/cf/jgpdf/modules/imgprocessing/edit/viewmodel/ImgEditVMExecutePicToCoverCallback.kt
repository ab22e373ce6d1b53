/*
 * Calls the wrapped callback on each invocation, adding nothing.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

class ImgEditVMExecutePicToCoverCallback(
    private val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
