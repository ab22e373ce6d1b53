/*
 * Hands the filter preview list unchanged to the wrapped function, with no caching or other work.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import com.cf.jgpdf.modules.imgprocessing.edit.dataex.FilterBeanEx

class ImgEditPagerVMGetFillFilterListCallback(
    private val function: (List<FilterBeanEx>) -> Unit,
) : (List<FilterBeanEx>) -> Unit {

    override fun invoke(result: List<FilterBeanEx>) {
        function.invoke(result)
    }
}
