/*
 * Hosts the document editing screen, which shows a document's pages in a three-column grid backed
 * by a DocumentViewModel. onCreateView builds the binding and view model, and onActivityCreated
 * reads both to wire buttons, event-bus channels and LiveData observers, so it must run after
 * onCreateView. Grid taps and toolbar buttons lead into this fragment's methods or into view-model
 * actions. New pages and list changes come back through the observers to the adapter. The archive
 * in the fragment arguments seeds the list and supplies the archive id used for capture, preview
 * and deletion.
 */
package com.cf.jgpdf.modules.docedit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.common.ui.BaseFragment
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.DocEditDocumentFragmentBinding
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.docedit.adapter.DocumentAdapter
import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType
import com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.OcrPreviewActivity
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity
import com.cf.jgpdf.modules.puzzle.PuzzleActivity
import com.cf.jgpdf.repo.filecore.FileType
import com.cf.jgpdf.repo.cloud.bean.config.response.PermissionResponse
import com.cf.jgpdf.user.User

import app.event2.Events
import docedit.listeners.ArchiveObserver
import docedit.listeners.DialogCancelListener
import docedit.listeners.DialogConfirmListener
import docedit.listeners.FileListObserver
import docedit.listeners.HideTipsRunnable
import docedit.listeners.OcrStateObserver
import docedit.listeners.SubmitListObserver
import app.docedit.viewmodel.ocr.OcrResultCallback
import app.docedit.adapter.listeners.DocumentItemListener
import app.core.main.feature.ocr.OcrRecognizer
import app.vip.dialog.OcrVipPermission
import app.stats.DocumentEvent
import app.util.Clock
import app.util.Logger
import app.util.ToastUtil
import app.core.main.util.ui.widget.dialog.CommonDialog
import base.storage.KeyValueStore

import unnamed.DocumentClickListener
import unnamed.DocumentObserver
import unnamed.DocumentClickListener2

class DocumentFragment : BaseFragment(), DocumentItemListener {

    lateinit var binding: DocEditDocumentFragmentBinding
    lateinit var docViewModel: DocumentViewModel
    /**
     * Read from the arguments in onActivityCreated and null before that or when the argument is
     * missing, in which case archive ids below fall back to an empty string.
     */
    var archiveResponse: ArchiveResponse? = null

    /**
     * Created on first use; its item clicks come back to this fragment through onItemClick and
     * onItemLongClick.
     */
    val adapter: DocumentAdapter by lazy { DocumentAdapter() }
    var awesomeDialog: AwesomeDialog? = null
    /**
     * Launch source from the arguments: 1 opens the camera as soon as the screen is set up, and 3
     * keeps onBackPressed from starting the main screen.
     */
    private var srcCode: Int = 0

    fun onBackPressed(): Boolean {
        //列表里只有拍照入口（没有图片）时，点返回则删除该文档
        if ((docViewModel.documentList.value?.size ?: 0) < 2) {
            docViewModel.submitDelete(listOf(archiveResponse?.archiveId ?: "")) { activity?.finish() }
        } else {
            activity?.finish()
        }
        // This runs no matter which branch was taken above, and the method always returns true to
        // mark the back press as handled.
        if (srcCode != 3) {
            requireActivity().run { startActivity(Intent(this, MainActivity::class.java).apply { putExtra("extra_target_tab_index", 0) }) }
        }
        return true
    }

    /**
     * Order of setup: grid and adapter, button listeners, bus and LiveData observers, then the
     * arguments, so the list observer is already attached when addDocuments seeds the list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DocumentEvent.reportDocument(1, 1)
        binding.docRecyclerview.layoutManager = GridLayoutManager(context, 3)
        adapter.onItemClickListener = this
        binding.docRecyclerview.adapter = adapter

        binding.docSelectAllText.setOnClickListener(DocumentClickListener2(0, this))
        binding.imgPdfPreview.setOnClickListener(DocumentClickListener2(1, this))
        binding.imgSaveToAlbum.setOnClickListener(DocumentClickListener2(2, this))
        //#3 监听删除按钮点击
        view!!.findViewById<TextView>(R.id.tv_doc_delete).setOnClickListener {
            // The selected items are deleted only when the dialog callback receives true.
            showDeleteConfirm {
                if (it) {
                    docViewModel.deleteSelectItems()
                }
            }
        }
        //#3 监听文字识别按钮点击
        binding.imgTxtRecognize.setOnClickListener {
            DocumentEvent.reportDocument(1, 9)
            // When selection mode is on with nothing selected, only the tip toast shows and no
            // permission dialog opens.
            if (docViewModel.selectableAndEmpty) {
                showToast(R.string.select_pic_tip)
                return@setOnClickListener
            }
            docViewModel.collectOperateList(true)
            // The operate list collected just above decides the permission kind: more than one
            // page counts as a batch.
            val permission = OcrVipPermission(docViewModel.actualOperateList.size > 1)
            permission.showDialog(requireActivity()) { _: PermissionResponse, from: String? ->
                val model = docViewModel
                // The list is collected again inside the callback, so the checks below use the
                // selection as it stands when the dialog returns.
                model.collectOperateList(true)
                val canRecognize = if (model.actualOperateList.isNullOrEmpty()) {
                    model.updateOcrState(DocumentViewModel.OcrState.NO_PIC)
                    false
                } else {
                    // A missing VIP info counts as 0. Limits: VIP value 1 allows up to 20 pages,
                    // any other non-zero value allows any count, and 0 allows up to 5. For
                    // example, 6 pages with value 0 give NUM_OVER_FIVE, 21 pages with value 1 give
                    // NUM_OVER_TWENTY, and 15 pages with value 1 pass.
                    val vip = User.getInstance().vipInfo?.isVip() ?: 0
                    if (vip == 1 && model.actualOperateList.size > 20) {
                        model.updateOcrState(DocumentViewModel.OcrState.NUM_OVER_TWENTY)
                        false
                    } else if (vip != 0 || model.actualOperateList.size <= 5) {
                        true
                    } else {
                        model.updateOcrState(DocumentViewModel.OcrState.NUM_OVER_FIVE)
                        false
                    }
                }
                if (canRecognize) {
                    // Progress is reset before the START state is posted, so each run counts from
                    // zero.
                    model.ocrProgress = 0
                    val files = ArrayList<ResponseFileInfo>()
                    for (bean in model.actualOperateList) {
                        files.add(bean.fileInfo)
                    }
                    model.updateOcrState(DocumentViewModel.OcrState.START)
                    // The tag is "ocr_batch" for two or more files and "ocr" for one, and results
                    // return through an OcrResultCallback bound to the same view model.
                    OcrRecognizer.recognize(files, if (files.size > 1) "ocr_batch" else "ocr", from, OcrResultCallback(model), null)
                }
            }
        }
        binding.imgTxtOcrResult.setOnClickListener(DocumentClickListener2(3, this))
        //#3 监听拼图按钮点击
        binding.puzzleEntrance.setOnClickListener(DocumentClickListener2(4, this))

        //#4 监听相机是否添加图片的返回回调
        Events.get<List<ResponseFileInfo>>("camera_result_for_doc_edit").observe(viewLifecycleOwner, FileListObserver(this))
        //#5 监听图片处理完成后的结果回来回调
        Events.get<List<ResponseFileInfo>>("img_processing_result_for_doc_edit").observe(viewLifecycleOwner, ArchiveObserver(this))
        //#6 监听列表刷新
        docViewModel.documentList.observe(viewLifecycleOwner, SubmitListObserver(this))
        // Both of these LiveData feed the same observer type, told apart by the index 0 or 1.
        docViewModel.selectable.observe(viewLifecycleOwner, DocumentObserver<Boolean>(0, this))
        docViewModel.appendToEnd.observe(viewLifecycleOwner, DocumentObserver<Boolean>(1, this))
        docViewModel.ocrState.observe(viewLifecycleOwner, OcrStateObserver(docViewModel, this))
        //#7 文档信息首次加载
        archiveResponse = arguments?.getParcelable("extra_archive_target_bean")
        // A null archive or a null file list seeds an empty page list.
        docViewModel.addDocuments(archiveResponse?.files ?: emptyList())//文档内所有图片

        srcCode = arguments?.getInt("extra_src_code") ?: 0

        //srcCode 为 1 时直接打开拍照
        if (srcCode == 1) {
            openPhotoCapture()
        }

        binding.backContainer.setOnClickListener(DocumentClickListener(0, this))
        binding.imgShare.setOnClickListener(DocumentClickListener(1, this))
        binding.archiveFileName.setText(archiveResponse?.name)
        binding.archiveFileName.setOnClickListener(DocumentClickListener(2, this))

        val puzzleEntranceStatsKV = KeyValueStore("scan_puzzle")
        //每日弹一次，总页数 > 1
        val countFiles = archiveResponse?.files?.size ?: 0
        // The tip shows at most once per calendar day and only when the archive has more than one
        // file. The stored day is compared with today's yyyy-MM-dd, and the "unknown" default
        // makes the first ever check differ. Today is then saved so later opens that day take the
        // GONE branch.
        if (puzzleEntranceStatsKV["puzzle_pop_tips", "unknown"] != Clock.formatNow("yyyy-MM-dd") && countFiles > 1) {
            binding.puzzleEntranceTips.visibility = View.VISIBLE
            // The tip is hidden again 3000 ms later by HideTipsRunnable, which is posted on the
            // puzzle entrance view.
            binding.puzzleEntrance.postDelayed(HideTipsRunnable(this), 3000L)
            puzzleEntranceStatsKV.storage.putString(puzzleEntranceStatsKV.buildKey("puzzle_pop_tips"), Clock.formatNow("yyyy-MM-dd"))
            puzzleEntranceStatsKV.apply()
        } else {
            binding.puzzleEntranceTips.visibility = View.GONE
        }
    }

    /**
     * Starts the camera for this archive with the picture mode from the arguments, using DEFAULT
     * when it is absent. Nothing happens while the fragment has no activity.
     */
    fun openPhotoCapture() {
        val pictureMode = arguments?.getSerializable("extra_pic_code") as Mode.PictureMode?
        activity?.let {
            PhotoGraphActivity.startTakePicture(it, pictureMode ?: Mode.PictureMode.DEFAULT, Mode.PictureFrom.DOC_EDIT, Mode.PictureGetType.CAMERA, archiveResponse?.archiveId ?: "")
        }
    }

    /**
     * The result screen opens only when the view model already holds recognition results;
     * otherwise the call just logs.
     */
    fun openOcrResult() {
        if (docViewModel.recognizeResult.isEmpty()) {
            Logger.d("recognizeResult", "recognizeResult.isNullOrEmpty()")
        } else {
            OcrResultActivity.start(requireActivity(), docViewModel.recognizeResult)
        }
    }

    companion object {}

    /**
     * Needs 1 to 10 selected files. None shows the select tip, and 11 or more show the limit toast
     * with 10. Otherwise PuzzleActivity starts with the files copied into an ArrayList for the
     * parcelable extra, plus the archive file type, which is NORMAL when the archive is unknown.
     */
    fun launchPuzzle() {
        val actualOperateList = docViewModel.getOperateFileInfos()
        if (actualOperateList.isEmpty()) {
            showToast(R.string.select_pic_tip)
        } else if (actualOperateList.size > 10) {
            ToastUtil.show(getString(R.string.puzzle_images_limit, 10))
        } else {
            requireActivity().run {
                this.startActivity(Intent(this, PuzzleActivity::class.java).apply {
                    val list = arrayListOf<ResponseFileInfo>()
                    list.addAll(actualOperateList)
                    putParcelableArrayListExtra("extra_archive_files", list)
                    putExtra("extra_archive_file_type", (archiveResponse?.fileType
                            ?: FileType.NORMAL).value)
                })
            }
        }
    }

    /**
     * Sets both lateinit fields that onActivityCreated depends on. The view model is scoped to
     * this fragment through ViewModuleFactory, and the binding observes LiveData with the fragment
     * as lifecycle owner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DocEditDocumentFragmentBinding.inflate(inflater)
        docViewModel = ViewModelProvider(this, ViewModuleFactory()).get(DocumentViewModel::class.java)
        binding.viewModel = docViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The fallback here is FILE_SCAN, unlike openPhotoCapture, which falls back to DEFAULT.
        val pictureMode = arguments?.getSerializable("extra_pic_code") as Mode.PictureMode? ?: Mode.PictureMode.FILE_SCAN
        //保存当前的图片来源和模式
        GCoreWrapper.getInstance().memoryCache.setPictureFrom(Mode.PictureFrom.DOC_EDIT)
        // These are written on every resume, so after returning from another screen the shared
        // memory cache again holds DOC_EDIT and this mode.
        GCoreWrapper.getInstance().memoryCache.setPictureMode(pictureMode)
    }

    inner class ViewModuleFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and a new DocumentViewModel is always returned, so the
            // unchecked cast holds only when DocumentViewModel is requested, as in onCreateView.
            return DocumentViewModel() as T
        }
    }

    override fun onItemClick(position: Int, item: DocumentBean) {
        when (item.type) {
            DocumentBeanType.CAPTURE -> {
                DocumentEvent.reportDocument(1, 3)
                openPhotoCapture()
            }

            DocumentBeanType.NORMAL -> {
                if (docViewModel.selectable.value == false) {
                    DocumentEvent.reportDocument(1, 10)
                }
                // Requires selectable to hold a value. In selection mode a tap toggles the item
                // through selectItem; otherwise it opens the preview.
                if (docViewModel.selectable.value!!) {
                    docViewModel.selectItem(item)
                } else if (activity != null) {
                    docViewModel.collectOperateList()
                    val actualOperateList = docViewModel.actualOperateList
                    //上面新增了一个图片位置所以要建议--
                    val startPosition = position - 1
                    val archiveId = archiveResponse?.archiveId ?: ""
                    GCoreWrapper.getInstance().memoryCache.setPictureGetType(Mode.PictureGetType.FILE_SYS)
                    // Started through the activity with request code 0, so any result is delivered
                    // to the activity's onActivityResult, not to this fragment.
                    requireActivity().startActivityForResult(Intent(requireActivity(), OcrPreviewActivity::class.java).apply {
                        putExtra("extra_list", actualOperateList)
                        putExtra("extra_position", startPosition)
                        putExtra("extra_archiveId", archiveId)
                    }, 0)
                }
            }

            DocumentBeanType.PUZZLE -> {
                DocumentEvent.reportDocument(1, 8)
                launchPuzzle()
            }
        }
    }

    override fun onItemLongClick(position: Int, item: DocumentBean) {
        // A long press acts only outside selection mode: it switches selection mode on and selects
        // the pressed item. In selection mode it does nothing.
        if (!docViewModel.selectable.value!!) {
            docViewModel.selectable.value = !docViewModel.selectable.value!!
            docViewModel.selectItem(item)
        }
    }

    fun showToast(@StringRes resid: Int) {
        Toast.makeText(requireContext(), resources.getString(resid), Toast.LENGTH_SHORT).show()
    }

    /**
     * The same callback l is given to both buttons; callers such as the delete button act only
     * when its Boolean argument is true.
     */
    fun showDeleteConfirm(l: (Boolean) -> Unit) {
        val builder = CommonDialog(requireActivity())
        builder.setTitle(getString(R.string.common_tip))
        builder.setContent(getString(R.string.tabfile_confirm_delete))
        builder.addButton(getString(R.string.common_confirm), ActionType.POSITIVE, DialogConfirmListener(l))
        builder.addButton(getString(R.string.common_cancel), ActionType.NEGATIVE, DialogCancelListener(l))
        builder.create().show()
    }
}
