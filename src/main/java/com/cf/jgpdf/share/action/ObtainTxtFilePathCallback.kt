/*
 * Turns an OCR-result callback into a path callback by passing on resultAutoTypeSetPath. A null
 * invoker makes it a no-op.
 */
package com.cf.jgpdf.share.action

import com.cf.jgpdf.repo.bean.OcrResultBean

class ObtainTxtFilePathCallback(
    private val invoker: ((String?) -> Unit)?
) : (OcrResultBean) -> Unit {

    override fun invoke(it: OcrResultBean) {
        invoker?.invoke(it.resultAutoTypeSetPath)
    }
}
