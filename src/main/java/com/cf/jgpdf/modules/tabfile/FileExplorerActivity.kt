/*
 * Folder browser for choosing or creating a directory. onCreate builds the view model, both
 * adapters and an ExplorerController that shares the view model and list adapter. It then wires
 * LiveData observers, buttons and the new-folder dialog. Taps on list rows and on the path bar go
 * through the controller's navigateTo. Creating a folder submits a CreateDirTask to IODispatcher
 * with a callback bound to the current parent id.
 */
package com.cf.jgpdf.modules.tabfile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.archive.loader.CreateDirTask
import app.tabfile.listeners.DirectoryResultClickListener
import app.tabfile.listeners.ExplorerClickListener
import app.tabfile.listeners.FileListObserver
import app.tabfile.listeners.FileListSubmitObserver
import app.tabfile.listeners.PathScrollLayoutListener
import app.tabfile.listeners.SelectionColorObserver
import app.dialog.action.DismissDialogAction
import app.dialog.action.DismissThenInvokeAction
import app.explorer.adapter.PathItemState
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.jgpdf.databinding.TabFileExplorerActivityBinding
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.tabfile.adapter.ExplorerPathAdapter
import com.cf.jgpdf.modules.tabfile.adapter.FileExplorerListViewAdapter
import com.cf.jgpdf.modules.tabfile.controller.ExplorerController
import com.cf.jgpdf.modules.tabfile.controller.ExplorerCreateNewDirCallback
import com.cf.jgpdf.modules.tabfile.helper.GeneralInputTextCallback
import com.cf.jgpdf.modules.tabfile.viewmodel.ExplorerViewModel
import unnamed.FileExplorerClickListener

class FileExplorerActivity : BaseActivity() {
    lateinit var binding: TabFileExplorerActivityBinding
    lateinit var fileListAdapter: FileExplorerListViewAdapter
    lateinit var filePathAdapter: ExplorerPathAdapter
    lateinit var controller: ExplorerController
    lateinit var viewModel: ExplorerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tab_file_explorer_activity)
        setSupportActionBar(binding.tabfileExplorerToolbar)
        //初始化viewmodel
        viewModel = ExplorerViewModel()
        //初始化file adapter
        fileListAdapter = FileExplorerListViewAdapter(FileItemClickListener())
        //初始化file path adapter
        filePathAdapter = ExplorerPathAdapter(PathClickListener())
        //初始化file controller
        controller = ExplorerController(viewModel,fileListAdapter)
        //recyclerview 绑定 file adapter
        binding.tabfileExplorerRcviewList.adapter = fileListAdapter
        //当 head 文件导航 绑定 file path adapter
        binding.tabfileExplorerRcviewPath.adapter = filePathAdapter
        //viewmodel  live data 文件列表数据监听
        viewModel.files.observe(this, FileListObserver(this))

        //viewmodel 路径栈数据监听
        viewModel.stackLiveData.observe(this, FileListSubmitObserver(this))
        //viewmodel rootVisible 数据监听
        viewModel.rootVisible.observe(this, SelectionColorObserver(this))
        //导航路径布局变化监听
        binding.tabfileExplorerRcviewPath.addOnLayoutChangeListener(PathScrollLayoutListener(this))
        binding.tabfileExplorerBack.setOnClickListener(ExplorerClickListener(this))
        //新建文件夹
        binding.tabfileExplorerCreateDir.setOnClickListener{
            val cxt = this
            // The same lambda serves both the cancel action and the text callback, so createNewDir
            // sees every outcome.
            val create = { path: String? -> createNewDir(this, path) }
            //取消按钮点击事件
            val whenCancelled = DismissThenInvokeAction(create)
            //输入文本回调
            val callback = GeneralInputTextCallback(create)
            //初始化input 弹框
            val hint = cxt.getString(R.string.tabfile_new_dir)
            // Folder names are limited to 20 characters in the input box.
            val maxLength = 20
            val defText: String? = null
            val okTitle = cxt.getString(R.string.common_confirm)
            val cancelTitle = cxt.getString(R.string.common_cancel)
            AwesomeBSDialog.InputBuilder(
                    cxt
            ).apply {
                setTitle(hint)
                this.maxLength = maxLength
                // The confirm button only dismisses the dialog. The name itself reaches
                // createNewDir through textCallback.
                addAction(okTitle, ActionType.POSITIVE, DismissDialogAction())
                addAction(cancelTitle, ActionType.NEGATIVE, whenCancelled)
                textCallback = callback
                if (defText != null) {
                    setText(defText)
                }
            }.build().show()
        }
        binding.tabfileExplorerCancel.setOnClickListener(FileExplorerClickListener(0,this))
        binding.tabfileExplorerConfirm.setOnClickListener(FileExplorerClickListener(1,this))
        binding.tabfileExplorerSelect.setOnClickListener(DirectoryResultClickListener(this))

        // The exclude list is replaced, not merged, and the first navigateTo happens here only
        // when the extra is present.
        intent.getStringArrayListExtra("request_extra_exclude_files")?.let {
            controller.excludeFiles.clear()
            controller.excludeFiles.addAll(it)
            controller.navigateTo(null)
        }
    }

    inner class FileItemClickListener: FileExplorerListViewAdapter.ItemClickListener {
        override operator fun invoke(index: Int) {

            /**************** 驱动层处理点击事件 和显示文件夹 **********************/
            val ctrl = controller
            val adapter = ctrl.adapter
            // An out-of-range index throws rather than being ignored.
            if (index < 0 || index >= adapter.sortedList.size) {
                throw IllegalStateException("Invalid Index: $index")
            }
            /************************  进入下一层  ************************/
            val data = adapter.sortedList[index].data
            // Taps on plain files do nothing. Only directories are entered.
            if (data.isDir) {
                ctrl.navigateTo(PathItemState(data, true))
            }

        }
    }

    inner class PathClickListener: ExplorerPathAdapter.ItemClickListener {
        override operator fun invoke(index:Int) {
            val ctrl = controller
            ctrl.viewModel.stackLiveData.value?.let {
                // The path stack is copied to a list, and the tapped index selects the level to
                // jump back to.
                val collectToList = { it.toList().toList() }
                val list = collectToList()
                // Indices past the end are ignored silently.
                if (index < list.size) {
                    ctrl.navigateTo(list[index])
                }
            }
            /************************  进入指定层  ************************/
        }
    }

    companion object {

        @JvmStatic
        fun createNewDir(activity: FileExplorerActivity, name: String?) {
            // null comes from the cancel button. After trimming, an empty or whitespace-only name
            // shows a toast and creates nothing.
            if (name == null) {
                return
            }
            val dirName = name.trim()
            if (dirName.isEmpty()) {
                ToastUtil.show(R.string.common_fold_name_would_not_empty)
                return
            }
            val ctrl = activity.controller
            // With no current bean the parent id falls back to an empty string.
            var parentId = ctrl.currentBean()?.fileId ?: ""
            val creation = CreateDirTask(dirName, parentId)
            // The callback gets the same parentId as the task, so it can match the result to the
            // folder it was created in.
            val observer = ExplorerCreateNewDirCallback(ctrl, parentId)
            IODispatcher.dispatcher.submit(creation, observer)
        }
    }
}
