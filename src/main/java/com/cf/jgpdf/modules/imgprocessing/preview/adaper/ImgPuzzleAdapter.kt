/*
 * Binds each puzzle item to its layout and passes the item's picture mode, pictures and the shared
 * watermark text to the embedded PuzzlePreview. The mode is set before the data so that setData
 * picks the matching card rotation, and postInvalidate then redraws the watermark.
 */
package com.cf.jgpdf.modules.imgprocessing.preview.adaper

import androidx.databinding.ViewDataBinding
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.jgpdf.databinding.ImgPluzzItemLayoutBinding
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleItemVM

class ImgPuzzleAdapter : BindingRecyclerViewAdapter<ImgPuzzleItemVM>() {

    var watermarkText: String? = null

    override fun bindItem(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: ImgPuzzleItemVM
    ) {
        super.bindItem(binding, variableId, layoutRes, position, item)
        (binding as ImgPluzzItemLayoutBinding).apply {
            puzzleView.setPicMode(item.parentVM.parentVM.pictureMode)
            puzzleView.setData(item.pictureBeans)
            puzzleView.watermarkText = watermarkText
            puzzleView.postInvalidate()
        }
    }

}
