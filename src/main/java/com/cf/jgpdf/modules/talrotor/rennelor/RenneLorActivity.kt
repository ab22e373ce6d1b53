/*
 * Runs a folder browser on top of a data manager shared through the app core dispatcher, which
 * keeps the folder path stack while the screen is recreated. onCreate seeds that stack with the
 * storage root when needed, then wires click handling and calls initData, which loads the current
 * folder and so must run after the stack is ready. Back steps up one folder at a time and leaves
 * only from the root, and teardown detaches the data callback.
 */
package com.cf.jgpdf.modules.talrotor.rennelor

import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProviders

import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.TalroTorAllFileActivityBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileDirBean
import com.cf.jgpdf.modules.tabprint.PrintPreviewActivity

import app.talrotor.datamgr.AllFileDataMgr

import app.common.CurrentFile

import com.cf.baselib.util.AppUtil

import rennelor.listeners.DocBackClickListener
import rennelor.listeners.DocItemRemoveListener
import rennelor.listeners.DocListObserver

/**
 * Browses the folders of the device storage. A picked file is handed to the
 * conversion flow, or to the print preview when the show type is 2.
 */
class RenneLorActivity : BaseActivity() {
    lateinit var viewBinding: TalroTorAllFileActivityBinding
    lateinit var curVM: RenneLorVM
    private lateinit var allFileDataMgr: AllFileDataMgr
    private var convertType: ConvertType = ConvertType.NONE
    private var showType: Int = 0

    /**
     * Pops the deepest folder and reloads while more than one entry remains, otherwise finishes;
     * for example [Storage, Docs] becomes [Storage] and the screen stays open, and a second back
     * then closes it.
     */
    fun goUp() {
        val dataMgr = curVM.fileDataMgr
        val dirList = dataMgr.dirList
        val result = if (dirList.size > 1) {
            dirList.removeAt(dirList.size - 1)
            dataMgr.updateFileList()
            true
        } else false
        if (result) return
        finish()
    }

    override fun onBackPressed() {
        goUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(this)
        viewBinding = TalroTorAllFileActivityBinding.inflate(inflater)
        curVM = ViewModelProviders.of(this).get(RenneLorVM::class.java)
        viewBinding.browserVm = curVM
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)
        val titleBar = viewBinding.titleBar
        titleBar.setTitle(R.string.doc_convert_all_file)
        titleBar.setBackIcon(DocBackClickListener(this), R.drawable.common_icon_back)
        // Conversion type passed in by the caller.
        convertType = intent.getSerializableExtra("extra_convert_type") as ConvertType
        showType = intent.getIntExtra("extra_show_type", 0)
        val appCoreWrapper = GCoreWrapper.instance
        val dispatcher = appCoreWrapper.dispatcher
        val fileDataMgr = dispatcher.allFileDataMgr

        allFileDataMgr = fileDataMgr
        // Starts again from the device storage root when nothing is loaded or the show type changed.
        val shouldUpdate = if (fileDataMgr.dirList.size < 1 || showType != fileDataMgr.filterMode) {
            fileDataMgr.filterMode = showType
            fileDataMgr.dirList.clear()
            true
        } else false
        // After a reset the stack holds just this root entry, which goUp never pops.
        if (shouldUpdate) fileDataMgr.dirList.add(FileDirBean(AppUtil.getContext().getString(R.string.common_device_storage), CurrentFile.rootDir.absolutePath))
        if (shouldUpdate) fileDataMgr.updateFileList()

        // Sets UI data list observer.
        curVM.dirNames.observe(this, DocListObserver(this))
        viewBinding.slideNavigationBar.onItemClickListener = DocItemRemoveListener(this)
        curVM.convertType = convertType
        // Show type 2 opens the tapped file in print preview; any other value passes it as a
        // one-element list, with the current convert type, to the conversion check.
        curVM.fileClickListener = {
            if (showType != 2) {
                TalroTorHelper.checkVipAndConvert(this, convertType, arrayListOf(it), 1)
            } else {
                PrintPreviewActivity.start(this, it.filePath)
            }
        }
        curVM.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared stack and file list only when the screen is really closing, so a
        // recreated activity resumes in the same folder.
        if (isFinishing) {
            allFileDataMgr.dirList.clear()
            allFileDataMgr.fileList.clear()
        }
        // The callback fills this screen's view model lists; dropping it here and in onPause stops
        // the shared manager from updating a closed screen.
        allFileDataMgr.onDataChanged = null
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            curVM.fileDataMgr.onDataChanged = null
        }
    }
}
