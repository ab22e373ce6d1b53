/*
 * Wraps a caller's filter callback so each filtered bitmap is first cached on the pager as a soft
 * reference, which later adjustments start from.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import android.graphics.Bitmap
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.FilterBeanEx
import java.lang.ref.SoftReference

class ImgEditPagerVMChangeFilterCallback(
    val pager: ImgEditPagerVM,
    val item: FilterBeanEx,
    val callback: (Bitmap) -> Unit,
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        pager.cachedBitmap = SoftReference(bitmap)
        callback.invoke(bitmap)
    }
}
