/*
 * Wraps a Boolean callback as a function, forwarding each value unchanged.
 */
package com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel

class OcrPreviewVMRemoveCallback(val callback: (Boolean) -> Unit) : ((Boolean) -> Unit) {

    override fun invoke(p1: Boolean) {
        callback.invoke(p1)
    }

}
