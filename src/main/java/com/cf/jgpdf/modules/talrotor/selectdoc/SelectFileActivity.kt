/*
 * Screen for choosing a file to convert. onCreate binds the layout to SelectFileVM and reads the
 * convert type from the intent. It then installs a listener on the data manager that rebuilds the
 * list as category rows followed by file rows, each filtered by TalroTorHelper.canConvert, and
 * fires the listener once with all files. Back navigation first leaves a selected category and
 * only then closes. On finish, onPause detaches both callbacks from the manager.
 */
package com.cf.jgpdf.modules.talrotor.selectdoc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.TalroTorSelectFileActivityBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorActivity
import app.util.Logger
import app.util.ToastUtil
import selectfile.listeners.FileItemSelectHandler
import selectfile.listeners.SearchTextWatcher

class SelectFileActivity : BaseActivity() {

    var convertType: ConvertType = ConvertType.NONE
    lateinit var viewBinding: TalroTorSelectFileActivityBinding
    lateinit var curVM: SelectFileVM
    var coreConfig = GCoreWrapper.getInstance().dispatcher


    companion object {
        @JvmStatic
        fun start(activity: Activity, convertType: ConvertType) {
            val intent = Intent(activity, SelectFileActivity::class.java)
            // The key must match the one read in onCreate; the ConvertType travels as a
            // Serializable extra.
            intent.putExtra("extra_convert_type", convertType)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = TalroTorSelectFileActivityBinding.inflate(LayoutInflater.from(this))
        // ViewModelProviders keeps the same SelectFileVM for this activity across configuration
        // changes.
        curVM = ViewModelProviders.of(this).get(SelectFileVM::class.java)
        viewBinding.viewModel = curVM
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)

        viewBinding.titleBar.apply {
            setTitle(R.string.doc_convert_add_file)
            setBackIcon(View.OnClickListener { handleBack() }, R.drawable.common_icon_back)
            setMoreText(View.OnClickListener { openAllFiles() }, R.string.doc_convert_all_file)
        }


        viewBinding.editTextSearch.apply {
            clearFocus()
            addTextChangedListener(SearchTextWatcher(this@SelectFileActivity))
        }

        // The activity must be started with this extra, for example through start(); if it is
        // missing, the cast of null fails.
        convertType = intent.getSerializableExtra("extra_convert_type") as ConvertType
        // Must be set before the first notification below, because the listener filters on
        // curVM.convertType.
        curVM.convertType = convertType

        // Set before the list is built, because each SelectFileItemVM captures this listener when
        // it is created.
        curVM.fileItemClickListener = FileItemSelectHandler(this@SelectFileActivity)

        val fileDataMgr = curVM.dataMgr
        // 先设置监听器，再立即通知一次当前数据
        fileDataMgr.onFileListChanged = { files, categories ->
            curVM.items.clear()

            val categoryItems = ArrayList<SelectFileCategoryVM>()
            categories.forEach {
                val categoryVM = SelectFileCategoryVM(it, curVM.categoryClickListener)
                // Counts come from dataMgr.getFilesByCategory, not from the files passed to the
                // callback.
                val curTypeFiles = curVM.dataMgr.getFilesByCategory(it.categoryType)
                var convertableFileCount = 0
                curTypeFiles.forEach { item ->
                    if (TalroTorHelper.canConvert(curVM.convertType, item.fileSuffix)) {
                        convertableFileCount++
                    }
                }
                // A category is shown only if it has at least one convertible file. Example: 5
                // files with 2 convertible give "(2)", while 0 convertible hides the row.
                if (curTypeFiles.isNotEmpty() && convertableFileCount > 0) {
                    categoryVM.countText = "($convertableFileCount)"
                    categoryItems.add(categoryVM)
                }
            }
            if (categoryItems.isNotEmpty()) {
                curVM.items.addAll(categoryItems)
            }


            val fileItems = ArrayList<SelectFileItemVM>()

            files.forEach {
                // Files that cannot be converted to the current type are left out; file rows
                // always follow the category rows.
                if (TalroTorHelper.canConvert(curVM.convertType, it.fileSuffix)) {
                    fileItems.add(SelectFileItemVM(it, curVM.fileItemClickListener))
                }
            }
            if (fileItems.isNotEmpty()) {
                curVM.items.addAll(fileItems)
            }

        }
        val allFies = fileDataMgr.collectAllFiles()
        Logger.log("SelectFileDataMgr", "第一次注册观察者，马上回调一次")
        fileDataMgr.notifyDataChange(allFies)

        // Registered only after the first notification has already run.
        fileDataMgr.onScanComplete = {
            // 扫描完毕
            ToastUtil.showRes(R.string.doc_convert_file_list_scan_finish)
        }
    }

    // 在分类中时返回全部文件列表，否则关闭页面
    fun handleBack() {
        // Reads the manager through coreConfig, which comes from the same GCoreWrapper dispatcher
        // as curVM.dataMgr.
        val dataMgr = coreConfig.dataManager
        var handled = false
        if (dataMgr.currentCategory.isNotEmpty()) {
            dataMgr.currentCategory = ""
            // Resets to the full file list and refreshes the rows through the onFileListChanged
            // listener.
            dataMgr.notifyDataChange(dataMgr.collectAllFiles())
            handled = true
        }
        if (handled) {
            return
        }
        finish()
    }

    fun openAllFiles() {
        val intent = Intent(this, RenneLorActivity::class.java)
        // Forwards the same convert type that this screen received.
        intent.putExtra("extra_convert_type", convertType)
        intent.putExtra("extra_show_type", 1)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // Routed through handleBack instead of super, so the first press leaves a selected
        // category.
        handleBack()
    }


    override fun onPause() {
        super.onPause()
        // Callbacks are kept while the activity is merely paused and are dropped only when it is
        // finishing.
        if (isFinishing) {
            val dataMgr = curVM.dataMgr
            dataMgr.onFileListChanged = null
            dataMgr.onScanComplete = null
        }
    }

}
