/*
 * Forwards a saved-file path to an optional callback; with a null callback the result is dropped.
 */
package com.cf.jgpdf.modules.excelocr

class ExcelOcrUtilSaveExcel2(val resultCb: ((String) -> Unit)?) : (String) -> Unit {
    override fun invoke(it: String) {
        resultCb?.invoke(it)
    }
}
