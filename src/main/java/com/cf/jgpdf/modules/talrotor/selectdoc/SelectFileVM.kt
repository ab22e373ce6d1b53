/*
 * Holds the select-file list state: an observable list that mixes category and file view models,
 * an item binding that picks layouts through ItemTypeBinder, and an adapter that also sets
 * category icons. SelectFileActivity fills items and sets convertType and fileItemClickListener.
 * Category clicks hand the category type to dataMgr.setCategory.
 */
package com.cf.jgpdf.modules.talrotor.selectdoc

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.jgpdf.databinding.TalroTorSelectCategoryItemBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import app.talrotor.datamgr.SelectFileDataMgr
import selectfile.listeners.FileItemListener
import selectfile.listeners.SelectCategoryListener
import app.image.ImageLoader

class SelectFileVM: ViewModel() {
    var fileItemClickListener: FileItemListener? = null

    /**
     * Taken from the GCoreWrapper dispatcher once, when the view model is constructed.
     */
    var dataMgr: SelectFileDataMgr =
        GCoreWrapper.getInstance().dispatcher.dataManager

    var convertType = ConvertType.NONE

    var categoryClickListener: SelectCategoryListener =
     object: SelectCategoryListener {
            override fun onCategorySelected(bean: SelectFileCategoryBean) {
                // Uses whatever dataMgr holds at click time, since the property can be reassigned.
                dataMgr.setCategory(bean.categoryType)
            }
        }


    @JvmField
    val items = ObservableArrayList<ViewModel>()

    @JvmField
    val itemBinding = ItemBinding.of<ViewModel>(ItemTypeBinder())

    @JvmField
    val adapter: BindingRecyclerViewAdapter<ViewModel> =
        object : BindingRecyclerViewAdapter<ViewModel>() {
            override fun bindItem(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: ViewModel) {
                // The default binding runs first; the icon is then set on top of it.
                super.bindItem(binding, variableId, layoutRes, position, item)
                // Only category rows get icon handling; file rows keep the default binding.
                if (binding is TalroTorSelectCategoryItemBinding) {
                    if (item is SelectFileCategoryVM) {
                        // A positive resource id wins. Otherwise, for example with an id of 0, the
                        // icon is loaded cropped from iconCloudUrl.
                        if (item.bean.iconResId > 0) {
                            binding.itemIcon.setImageResource(item.bean.iconResId)
                        } else {
                            val iconUrl = item.bean.iconCloudUrl
                            ImageLoader.loadImageCropped(iconUrl, binding.itemIcon)
                        }
                    }
                }
            }
        }
}
