/*
 * Adapts a caller's list callback into a function object so it can be passed as a value.
 */
package com.cf.jgpdf.modules.excelocr

import com.cf.jgpdf.repo.bean.ExcelResultBean

class ExcelOcrUtilQueryAll2(val resultCb: (List<ExcelResultBean>) -> Unit) : (List<ExcelResultBean>) -> Unit {
    override fun invoke(it: List<ExcelResultBean>) = resultCb.invoke(it)
}
