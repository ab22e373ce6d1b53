/*
 * Base class for the pages of the image edit pager. Every hook is a no-op except toggleRevert,
 * which each page must implement. onDestroyView calls releaseResources after the superclass call,
 * so cleanup runs each time the view is torn down.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.ui

import androidx.fragment.app.Fragment
import com.cf.jgpdf.databinding.ImgEditCommLayoutBinding

abstract class BasePagerFragment : Fragment() {
    /**
     * Records whether the page shows the restored image; ImgCompoundEditFragment flips it in
     * toggleRevert.
     */
    var canRevert: Boolean = false

    /**
     * 提供该Fragment的公共编辑布局Binding，默认为空
     * @return ImgEditCommLayoutBinding
     */
    open val commBinding: ImgEditCommLayoutBinding?
        get() = null

    open fun loadData() {}

    /**
     * 预览模式变更时调用
     * @param isPreview Boolean
     */
    open fun onPreviewChanged(isPreview: Boolean) {}

    open fun onEditModeChanged(isEditMode: Boolean) {}

    /**
     * 预览模式下显示或隐藏滤镜列表
     */
    open fun showFilterList(show: Boolean) {}

    /**
     * 释放资源
     */
    open fun releaseResources() {}

    /**
     * 切换复原状态
     */
    abstract fun toggleRevert()

    //当该页面显示时
    open fun onPageShown() {}

    //当该页面隐藏时
    open fun onPageHidden() {}


    //Fragment 被销毁
    override fun onDestroyView() {
        super.onDestroyView()
        //清空资源
        releaseResources()
    }
}
