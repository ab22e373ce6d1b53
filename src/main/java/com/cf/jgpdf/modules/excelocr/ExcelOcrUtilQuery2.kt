/*
 * Adapts a caller's callback for a single Excel result into a function object.
 */
package com.cf.jgpdf.modules.excelocr

import com.cf.jgpdf.repo.bean.ExcelResultBean

class ExcelOcrUtilQuery2(val resultCb: (ExcelResultBean) -> Unit) : (ExcelResultBean) -> Unit {
    override fun invoke(it: ExcelResultBean) = resultCb.invoke(it)
}
