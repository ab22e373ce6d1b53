/*
 * Holds the browser's list state and turns data manager updates into row models and folder names.
 * initData sets the convert type and installs the change callback before the first load. Each
 * update rebuilds items, posts the path names and refreshes the adapter. Folder taps push onto the
 * manager's path stack and reload, while file taps go to fileClickListener.
 */
package com.cf.jgpdf.modules.talrotor.rennelor

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileDirBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean

import app.talrotor.datamgr.AllFileDataMgr

import rennelor.listeners.FileItemCallback

import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import app.core.main.common.ui.binding.items.ItemBindingConfig

class RenneLorVM : ViewModel() {
    var fileClickListener: ((FileItemBean)->Unit)? = null

    var fileDataMgr: AllFileDataMgr
    var convertType = ConvertType.NONE

    init {
        // This is the same shared manager the activity seeds, so both work on one path stack.
        fileDataMgr = GCoreWrapper.instance.dispatcher.allFileDataMgr
    }

    // Refreshes the UI lists whenever the data manager reports new content, then loads the current folder.
    fun initData() {
        fileDataMgr.convertType = convertType
        fileDataMgr.onDataChanged = { dirList, fileList ->
            items.clear()

            items.addAll(fileList.map { AllFileItemVM(it, itemClickListener) })
            dirNames.postValue(dirList.mapTo(ArrayList()) { it.dirName })
            adapter.notifyDataSetChanged()
        }
        fileDataMgr.updateFileList()
    }

    val dirNames = MutableLiveData<ArrayList<String>>(ArrayList())

    val items = ObservableArrayList<ViewModel>()

    val itemBinding = ItemBinding.of<ViewModel>(ItemBinder())

    val adapter = object : BindingRecyclerViewAdapter<ViewModel>() {}

    val itemClickListener = ItemClickListener()

    inner class ItemClickListener : FileItemCallback {
        override fun onFileItemSelected(item: FileItemBean) {
            // Folders open in place by pushing a path entry; only non-folder items reach the
            // listener, and a null listener ignores them.
            val turned = if (item.fileType == FileType.FOLDER) {
                fileDataMgr.dirList.add(FileDirBean(item.fileName, item.filePath))
                fileDataMgr.updateFileList()
                true
            } else false
            if (turned) return
            fileClickListener?.invoke(item)
        }
    }

    class ItemBinder : ItemBindingConfig<ViewModel> {
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ViewModel) {
            itemBinding.variableId = 12
            itemBinding.layoutRes = R.layout.doc_convert_all_file_item
        }
    }
}
