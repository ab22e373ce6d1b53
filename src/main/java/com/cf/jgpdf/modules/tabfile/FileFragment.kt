/*
 * Shows a paged, searchable list of files and folders and runs folder creation, rename, delete,
 * move and open on them. onCreateView builds the binding and view model, and onActivityCreated
 * must come after it: it builds the adapter and FileController from that view model, connects
 * every listener and observer, and then starts the first refresh. User actions become tasks run
 * through IODispatcher, and their callbacks report back to the controller. Selection mode lives in
 * string-keyed expanded flags on the view model, which onItemClick updates and
 * BottomBarStateObserver watches through expandedStatesLiveData.
 */
package com.cf.jgpdf.modules.tabfile

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.archive.loader.ChildListTask
import app.archive.loader.CreateDirTask
import app.archive.loader.DeleteFilesTask
import app.archive.loader.FileLookupTask
import app.archive.loader.MoveFilesTask
import app.archive.loader.SimpleRenameTask
import app.tabfile.listeners.BackButtonVisibilityObserver
import app.tabfile.listeners.BottomBarStateObserver
import app.tabfile.listeners.CancelDialogListener
import app.tabfile.listeners.ConfirmDialogListener
import app.tabfile.listeners.ControllerActionClickListener
import app.tabfile.listeners.ConvertLayoutVisibilityObserver
import app.tabfile.listeners.FileControllerClickListener
import app.tabfile.listeners.FileItemClickListener
import app.tabfile.listeners.FileListRefreshObserver
import app.tabfile.listeners.MainTitleObserver
import app.tabfile.listeners.RecordStartClickListener
import app.tabfile.listeners.SearchTextWatcher
import app.dialog.action.DismissDialogAction
import app.dialog.action.DismissThenInvokeAction
import app.core.main.module.tabfile.factory.FileItemFactory
import app.base.common.stats.EventReporter
import app.util.ToastUtil
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.lib.common.util.CollectionUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.BaseFragment
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.jgpdf.databinding.TabFileFragmentBinding
import com.cf.jgpdf.databinding.TabFileFragmentBindingImpl
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.docedit.DocumentActivity
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter
import com.cf.jgpdf.modules.tabfile.controller.ClickCallback
import com.cf.jgpdf.modules.tabfile.controller.CreateDirCallback
import com.cf.jgpdf.modules.tabfile.controller.DeleteCallback
import com.cf.jgpdf.modules.tabfile.controller.FileController
import com.cf.jgpdf.modules.tabfile.controller.LoadMoreCallback
import com.cf.jgpdf.modules.tabfile.controller.MoveFileCallback
import com.cf.jgpdf.modules.tabfile.controller.RenameCallback
import com.cf.jgpdf.modules.tabfile.helper.ComponentHelperBuilder3
import com.cf.jgpdf.modules.tabfile.viewmodel.FileTabViewModel
import com.cf.jgpdf.permission.PermissionEntrance
import com.cf.jgpdf.repo.bean.FileInfoBean
import unnamed.FileFragmentClickListener

class FileFragment : BaseFragment() {

    /**
     * binding and viewModel are set in onCreateView, and adapter and fileController in
     * onActivityCreated, so nothing may read them before those calls.
     */
    lateinit var binding: TabFileFragmentBinding
    lateinit var viewModel: FileTabViewModel
    lateinit var adapter: FileSortedListViewAdapter
    /**
     * Shares the same viewModel and adapter, and most of the code reaches both through it rather
     * than through the fields.
     */
    lateinit var fileController: FileController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TabFileFragmentBinding.inflate(inflater, container, false)
        // The provider calls ViewModuleFactory only when this fragment's store has no
        // FileTabViewModel yet, so an existing instance is reused.
        viewModel = ViewModelProvider(this, ViewModuleFactory()).get(FileTabViewModel::class.java)
        binding as TabFileFragmentBindingImpl
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = FileSortedListViewAdapter(null)
        // Needs viewModel, so it can only run after onCreateView.
        fileController = FileController(viewModel, adapter)
        binding.tabfileRecyclerviewFileList.adapter = adapter
        // hide the keyboard when a touch lands outside the search box
        binding.rootLayout.setOnActionDownListener {
            val fileQueryEt = binding.tabfileEdittextSearch
            if (fileQueryEt.isFocused) {
                // getGlobalVisibleRect gives screen coordinates, which match rawX/rawY; the
                // view-relative x/y would not line up with it.
                val rect = Rect()
                fileQueryEt.getGlobalVisibleRect(rect)
                if (!rect.contains(it.rawX.toInt(), it.rawY.toInt())) {
                    fileQueryEt.clearFocus()
                    val ime = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    ime.hideSoftInputFromWindow(fileQueryEt.windowToken, 0)
                }
            }
        }

        binding.tabfileRecyclerviewFileList.addOnItemTouchListener(
                RecyclerviewItemClickListener(requireContext(), FileItemClickListener(this)))
        viewModel.positionLiveData.observe(viewLifecycleOwner, BackButtonVisibilityObserver(this))
        binding.tabFileBackBtn.setOnClickListener(FileControllerClickListener(this))
        // A swipe clears the search text, then refreshes; the completion lambda stops the spinner.
        binding.tabfileSwipeRefresh.setOnRefreshListener {
            binding.tabfileEdittextSearch.text?.clear()
            fileController.refresh {
                binding.tabfileSwipeRefresh.isRefreshing = false
            }
        }
        binding.tabfileRecyclerviewFileList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll state change. On an empty list both sides are -1 (NO_POSITION
            // against 0 - 1), so a load is also requested.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (lastVisiblePosition == adapter.itemCount - 1) {
                    // load the next page of the current directory
                    val controller = fileController
                    // The top of dirStack is the folder being shown; a null top gives the empty
                    // parentId below.
                    val bean = CollectionUtil.Stack.peek(controller.dirStack) as FileInfoBean?
                    val lastPage = controller.pageMap[bean?.getFileId()]
                    // pageMap keeps the last loaded page per folder id: a stored 2 requests page
                    // 3, and no entry requests page 0.
                    val page = if (lastPage == null) 0 else lastPage + 1
                    val parentId = bean?.getFileId() ?: ""
                    val task = ChildListTask(parentId, page, FileController.PAGE_SIZE)
                    task.nameResolver = FileItemFactory()
                    // The callback gets the page and folder that were requested, so the result can
                    // be tied back to them.
                    IODispatcher.execute(task, LoadMoreCallback(controller, null, page, bean))
                }
            }
        })
        viewModel.fileListLiveData.observe(viewLifecycleOwner, FileListRefreshObserver(this))
        viewModel.expandedStatesLiveData.observe(viewLifecycleOwner, BottomBarStateObserver(this))
        binding.tabfileBtnSelect.setOnClickListener(ControllerActionClickListener(this))
        binding.tabfileLayoutBottomPanel.apply {
            tabfileBtnSelectAll.setOnClickListener(FileFragmentClickListener(0, this@FileFragment))
            tabfileFramelayoutRename.setOnClickListener {
                // Rename acts only on the first checked item; with none checked the click does
                // nothing.
                val first = adapter.checkedItems().firstOrNull()
                first?.apply {
                    // A null display name becomes "", which makes showRenameDialog skip the
                    // prefill.
                    val name = first.data.source.getDisplayName() ?: ""
                    showRenameDialog(requireContext(), name) { rename(it) }
                }
            }
            tabfileFramelayoutMove.setOnClickListener(FileFragmentClickListener(2, this@FileFragment))
            tabfileFramelayoutDelete.setOnClickListener(FileFragmentClickListener(1, this@FileFragment))
        }
        binding.tabfileEdittextSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.tabfileBtnNewFile.setOnClickListener {
            // The context is null once the fragment is detached; the click is then ignored.
            val context = context ?: return@setOnClickListener
            showCreateDirDialog(context) { text ->
                // null comes from the cancel button
                if (text == null) {
                    return@showCreateDirDialog
                }
                // Whitespace-only input such as "  " trims to empty and gets the toast instead of
                // a task.
                val trimName = text.trim()
                if (trimName.isEmpty()) {
                    ToastUtil.show(R.string.common_fold_name_would_not_empty)
                    return@showCreateDirDialog
                }
                // create the directory inside the current one
                val controller = fileController
                val bean = CollectionUtil.Stack.peek(controller.dirStack) as FileInfoBean?
                val parentId = bean?.getFileId() ?: ""
                // The error code from CreateDirCallback comes back to onCreateDirResult.
                IODispatcher.execute(CreateDirTask(trimName, parentId), CreateDirCallback(controller, ::onCreateDirResult))
            }
        }
        binding.tabFileLayoutConvertFile.setOnClickListener(RecordStartClickListener(this))
        viewModel.visibleLiveData.observe(viewLifecycleOwner, ConvertLayoutVisibilityObserver(this))
        viewModel.titleLiveData.observe(viewLifecycleOwner, MainTitleObserver(this))
        // First load; the listeners above are already in place when its results arrive.
        fileController.refresh(null)
    }

    /**
     * Maps the codes -1 to -4 to messages. Any other code counts as success and reports the
     * create-folder event, for example 0 reports and -2 shows the invalid-name toast.
     */
    private fun onCreateDirResult(errorCode: Int) {
        val actualErrorMsgRes = when (errorCode) {
            -2 -> R.string.err_invalid_name
            -3 -> R.string.err_internal_err
            -1 -> R.string.err_file_exists
            -4 -> R.string.err_invalid_type
            else -> -1
        }
        if (actualErrorMsgRes != -1) {
            ToastUtil.show(actualErrorMsgRes)
        } else {
            EventReporter.report(2, 2, 0)
        }
    }

    /**
     * Asks for confirmation first. Both buttons share callback, which acts only when given true.
     */
    fun delete() {
        val callback = { isConfirm: Boolean ->
            if (isConfirm) {
                val controller = fileController
                // The ids are read before resetCheckState runs. The check state is reset on
                // confirm even when nothing was checked and no task is sent.
                val fileIds = controller.adapter.checkedItems().map { it.data.source.getFileId() }
                if (fileIds.isNotEmpty()) {
                    IODispatcher.execute(DeleteFilesTask(fileIds), DeleteCallback(controller))
                }
                fileController.resetCheckState()
            }
        }
        val confirmDeleteDialog = CommonDialog(requireContext()).apply {
            setTitle(getString(R.string.common_tip))
            setMessage(getString(R.string.tabfile_confirm_delete))
            addActionButton(getString(R.string.common_confirm), ActionType.POSITIVE, ConfirmDialogListener(callback))
            addActionButton(getString(R.string.common_cancel), ActionType.NEGATIVE, CancelDialogListener(callback))
        }
        confirmDeleteDialog.build().show()
    }

    /**
     * Names are limited to 20 characters. Confirm only dismisses; typed text reaches callback
     * through editTextActionCallback, and cancel dismisses and then calls callback.
     */
    private fun showCreateDirDialog(context: Context, callback: (String?) -> Unit) {
        val builder = AwesomeBSDialog.InputBuilder(context)
        builder.setTitle(context.getString(R.string.tabfile_new_dir))
        builder.maxValidLength = 20
        builder.addActionButton(context.getString(R.string.common_confirm), ActionType.POSITIVE, DismissDialogAction())
        builder.addActionButton(context.getString(R.string.common_cancel), ActionType.NEGATIVE, DismissThenInvokeAction(callback))
        builder.editTextActionCallback = ComponentHelperBuilder3(callback)
        builder.build().show()
    }

    /**
     * Same dialog as folder creation, with the current name filled in when it is not empty.
     */
    private fun showRenameDialog(context: Context, prevName: String, callback: (String?) -> Unit) {
        val builder = AwesomeBSDialog.InputBuilder(context)
        builder.setTitle(context.getString(R.string.tabfile_rename_file))
        builder.maxValidLength = 20
        builder.addActionButton(context.getString(R.string.common_confirm), ActionType.POSITIVE, DismissDialogAction())
        builder.addActionButton(context.getString(R.string.common_cancel), ActionType.NEGATIVE, DismissThenInvokeAction(callback))
        builder.editTextActionCallback = ComponentHelperBuilder3(callback)
        if (prevName.isNotEmpty()) {
            builder.setPrevValue(prevName)
        }
        builder.build().show()
    }

    private fun rename(name: String?) {
        // null comes from the cancel button
        if (name == null) {
            return
        }
        val trimName = name.trim()
        if (trimName.isEmpty()) {
            ToastUtil.show(R.string.common_fold_name_would_not_empty)
            return
        }
        // Only the error codes are passed on, so a rename shows its error message without
        // reporting the create-folder statistic.
        val block: (Int) -> Unit = { if (it in -4..-1) onCreateDirResult(it) }
        val checkedItems = fileController.adapter.checkedItems()
        if (checkedItems.isEmpty()) {
            // 0 is outside -4..-1, so this call does nothing.
            block(0)
        } else {
            val fileId = checkedItems.first().data.source.getFileId()
            // The same id and trimmed name are passed in both argument pairs.
            IODispatcher.execute(SimpleRenameTask(fileId, trimName, fileId, trimName), RenameCallback(fileController, block))
        }
    }

    /**
     * Runs only inside the storage-permission callback. The result comes back as request code 101,
     * which onActivityResult answers with a refresh.
     */
    private fun openFile(archive: ArchiveResponse) {
        val activity = requireActivity()
        PermissionEntrance.requestStoragePermission(activity) {
            val intent = Intent(activity, DocumentActivity::class.java)
            intent.putExtra("extra_archive_target_bean", archive)
            // The picture mode follows the archive type and goes both into the intent and into the
            // shared memory cache.
            val mode = Mode.getPictureMode(archive.type)
            intent.putExtra("extra_pic_code", mode)
            startActivityForResult(intent, 101)
            GCoreWrapper.getInstance().memoryCache.setPictureFrom(Mode.PictureFrom.DOC_EDIT)
            GCoreWrapper.getInstance().memoryCache.setPictureMode(mode)
        }
    }

    /**
     * Left empty; whether views are released depends on shouldReleaseViews, which asks the
     * controller.
     */
    override fun releaseViews() {
    }

    override fun shouldReleaseViews(): Boolean =
            fileController.shouldReleaseViews()

    /**
     * Ignores modelClass and always builds FileTabViewModel, so the unchecked cast holds only when
     * that class is requested, as in onCreateView.
     */
    inner class ViewModuleFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FileTabViewModel() as T
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Move result: the chosen target folder arrives only with resultCode 100.
            100 -> {
                // do move op
                if (resultCode == 100) {
                    // A missing target id returns from the whole method, so the check state is not
                    // reset in that case.
                    val targetId = data?.getStringExtra("result_extra_target_dir_id") ?: return
                    val controller = fileController
                    val files = controller.adapter.checkedItems()
                            .filter { it.data.source.getFileId() != targetId }
                            .map { it.data.source }
                    if (files.isNotEmpty()) {
                        IODispatcher.execute(MoveFilesTask(files, targetId), MoveFileCallback(controller))
                    }
                }
                // Runs for any result code on 100, including a cancelled pick.
                fileController.resetCheckState()
            }
            101 -> {
                // The spinner is switched on by hand because this refresh does not come from a
                // swipe.
                binding.tabfileSwipeRefresh.isRefreshing = true
                fileController.refresh {
                    binding.tabfileSwipeRefresh.isRefreshing = false
                }
            }
        }
    }

    /**
     * In selection mode a tap toggles the item's check; otherwise it opens the item, an archive
     * directly and anything else after a FileLookupTask.
     */
    fun onItemClick(position: Int) {
        val callback = { bean: ArchiveResponse? ->
            if (bean != null) {
                openFile(bean)
            }
        }
        // "key_item_checkbox" set means selection mode is on.
        if (fileController.viewModel.isExpanded("key_item_checkbox")) {
            // toggle the item and refresh the bottom panel states
            fileController.adapter.getItem(position)?.apply {
                pinned = !pinned
                fileController.adapter.notifyItemChanged(position)
                // Counted after the toggle, so it already includes this item's new state.
                val checkedSize = fileController.adapter.checkedItems().size
                // With check-all on, unchecking an item turns it off. Otherwise it follows the
                // count, for example 3 of 3 checked turns it on and 2 of 3 leaves it off.
                if (fileController.viewModel.isExpanded("key_item_check_all") && !pinned) {
                    fileController.viewModel.setExpanded("key_item_check_all", false)
                } else {
                    fileController.viewModel.setExpanded("key_item_check_all",
                        checkedSize == fileController.adapter.itemCount)
                }
                // Rename needs exactly one checked item; move and delete need at least one.
                fileController.viewModel.setExpanded("key_item_rename", checkedSize == 1)
                fileController.viewModel.setExpanded("key_item_move", checkedSize > 0)
                fileController.viewModel.setExpanded("key_item_del", checkedSize > 0)
                // Publishes all the flag changes at once for BottomBarStateObserver.
                fileController.viewModel.notifyExpandedStates()
            }
            // A null bean makes callback do nothing.
            callback(null)
        } else {
            fileController.adapter.getItem(position)?.data?.apply {
                val bean = this.source
                if (this.isArchive) {
                    fileController.openArchive(bean, callback)
                } else {
                    IODispatcher.execute(FileLookupTask(bean.getFileId()), ClickCallback(fileController, bean, callback))
                }
            }
        }
        // Reported in both modes whenever the search box holds non-blank text.
        if (!binding.tabfileEdittextSearch.text.isNullOrBlank()) {
            EventReporter.report(2, 3, 0)
        }
    }
}
