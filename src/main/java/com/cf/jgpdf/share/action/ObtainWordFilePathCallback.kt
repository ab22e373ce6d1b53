/*
 * Turns an OCR-result callback into a path callback by passing on wordPath. A null invoker makes
 * it a no-op.
 */
package com.cf.jgpdf.share.action

import com.cf.jgpdf.repo.bean.OcrResultBean

class ObtainWordFilePathCallback(
    private val invoker: ((String?) -> Unit)?
) : (OcrResultBean) -> Unit {

    override fun invoke(it: OcrResultBean) {
        invoker?.invoke(it.wordPath)
    }
}
