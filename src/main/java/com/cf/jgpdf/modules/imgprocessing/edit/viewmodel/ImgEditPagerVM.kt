/*
 * Edits one page by passing filter and adjustment requests to the parent view model's edit
 * controller. parentVM and pictureBean are lateinit, so both must be set before any method runs.
 * The callback built in changeFilter stores the filtered bitmap in cachedBitmap. applyAdjustment
 * then starts from that bitmap, or from the bitmap at the edit path once the cached one is cleared
 * or was never set.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingVM
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.FilterBeanEx
import com.cf.jgpdf.modules.photograph.PictureBean
import java.lang.ref.SoftReference

class ImgEditPagerVM : ViewModel() {

    lateinit var parentVM: ImgProcessingVM

    /**
     * This is a soft reference, so the garbage collector may clear it under memory pressure and
     * get() can return null.
     */
    var cachedBitmap: SoftReference<Bitmap>? = null
    lateinit var pictureBean: PictureBean

    var busy = false
    val jpegQuality: Int = 90

    /**
     * Previews of the page under every filter, for the filter strip.
     */
    fun getFillFilterList(pic: PictureBean, function: (List<FilterBeanEx>) -> Unit) {
        parentVM.imgEditController.getFillFilterList(pic, ImgEditPagerVMGetFillFilterListCallback(function))
    }

    /**
     * Applies a filter to the cut page; the result is kept for the adjustments that follow.
     */
    fun changeFilter(item: FilterBeanEx, function: (Bitmap) -> Unit) {
        val bmp = loadEditBitmap() ?: return
        pictureBean.cutShape.filterType = item.fliterType
        val callback = ImgEditPagerVMChangeFilterCallback(this, item, function)
        parentVM.imgEditController.changeFilter(bmp, item.fliterType) { bitmap ->
            bitmap?.let { callback(it) }
        }
    }

    fun loadEditBitmap(): Bitmap? {
        return parentVM.imgEditController.loadBitmap(pictureBean.cutShape.editPath)
    }

    fun applyAdjustment(which: Int, value: Float, force: Boolean, function: (Bitmap) -> Unit) {
        loadEditBitmap() ?: return

        // A call made while an adjustment is still running is dropped before its value is stored,
        // unless force is set.
        if (busy && force.not()) return

        // 0 sets contrast, 1 luminance and 2 refined; any other value stores nothing, but the
        // adjustment still runs.
        when (which) {
            0 -> pictureBean.cutShape.contrast = value
            1 -> pictureBean.cutShape.luminance = value
            2 -> pictureBean.cutShape.refined = value
        }

        busy = true

        parentVM.imgEditController.microAdjust(cachedBitmap?.get() ?: loadEditBitmap()!!, pictureBean) { bitmap ->
            busy = false
            bitmap?.let { function(it) }
        }
    }
}
