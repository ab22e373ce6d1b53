/*
 * Shows a swipeable pager of document images from the launching intent, with one page per document
 * that has a non-empty file path, and lets the user rotate, edit, recognize, share, save or delete
 * the current page. The pager adapter records each fragment it creates in a position-keyed map,
 * which rotation reads and deletion renumbers. The page-change callback keeps currentPosition in
 * step, and every action uses it to pick the document. Deletion goes from a confirm dialog through
 * the view model, then updates the list, the map and the pager together. Setting the view model's
 * enabled flag marks a change, so leaving posts an empty list on
 * "img_processing_result_for_doc_edit", a key this activity also observes in order to finish.
 */
package com.cf.jgpdf.modules.imgprocessing.ocrpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.TitleBar
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.OcrActivityPreviewBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.imgprocessing.edit.control.ImgEditController
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.viewmodel.OcrPreviewVM
import com.cf.jgpdf.modules.ocr.OcrResultActivity
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import com.cf.jgpdf.modules.pdf.PdfEditActivity
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.share.action.ArchiveSave2Album
import app.bus.live.event.core.EventBus
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.image.OCRWrapper as OcrWrapper
import app.vip.dialog.OcrVipPermission
import app.pdf.core.share.action.ShareAction
import app.stats.DocumentEvent

class OcrPreviewActivity : BaseActivity(),View.OnClickListener {
    /**
     * Scoped to this activity and handed to the data-binding layout in onCreate, so its enabled
     * flag and loading observable are shared with the views.
     */
    private val curViewModel : OcrPreviewVM by lazy {
        ViewModelProviders.of(this@OcrPreviewActivity).get(OcrPreviewVM::class.java)
    }
    private val imgEditController: ImgEditController by lazy {
        ImgEditController(this@OcrPreviewActivity)
    }
    private val binding: OcrActivityPreviewBinding by lazy {
        OcrActivityPreviewBinding.inflate(LayoutInflater.from(this@OcrPreviewActivity))
    }
    private val loadingDialog: AwesomeDialog by lazy {
        AwesomeDialog.MessageBuilder(this@OcrPreviewActivity).run {
            withMessage(getString(R.string.common_processing))
            build()
        }
    }

    /**
     * Keys are pager positions at the moment a fragment was created; entries exist only for pages
     * the adapter has built, so rotation does nothing on a page with no entry.
     */
    val fragments = HashMap<Int,OcrPreviewPagerFragment>()
    /**
     * Null until onCreate; after filtering it holds only documents with a non-empty path, and the
     * adapter, the title and every action index into it.
     */
    private var documentList:ArrayList<DocumentBean>? = null
    private lateinit var archiveId :String
    private var currentPosition = 0

    /**
     * Returns null when the list is null or empty or currentPosition is past its end, e.g. size 2
     * with position 2 gives null.
     */
    fun getCurrentDocument():DocumentBean?{
        documentList?.let {
            return if (it.size == 0 || currentPosition >= it.size) null else it[currentPosition]
        }
        return null
    }

    /**
     * Yields at most one entry, the current document's file info; an empty result makes the share
     * and save actions return early.
     */
    fun getCurrentFileList():ArrayList<ResponseFileInfo>{
        val fileList = arrayListOf<ResponseFileInfo>()
        if (currentPosition >= documentList!!.size) {
            return fileList
        }
        getCurrentDocument()?.let {
            fileList.add(it.fileInfo)
        }
        return fileList
    }

    /**
     * Keeps map keys equal to positions after a removal by shifting later entries down one, e.g.
     * keys {0,1,2} with position 1 dropped: 1 is removed, 2 is copied aside, removed, and stored
     * under 1, giving {0,1}.
     */
    private fun dropFragmentAt(position: Int) {
        fragments.remove(position)
        val later = fragments.filterKeys { it > position }
        later.keys.forEach { fragments.remove(it) }
        later.forEach { (key, fragment) -> fragments[key - 1] = fragment }
    }

    /**
     * Posting on this key also finishes this activity through its own observer in onCreate.
     */
    override fun onBackPressed() {
        if (curViewModel.enabled) EventBus.get("img_processing_result_for_doc_edit").post(arrayListOf<Any>())
        super.onBackPressed()
    }

    companion object {
        const val EXTRA_LIST = "extra_list"
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_ARCHIVE_ID = "extra_archiveId"

        /**
         * 删除当前图片
         */
        fun deleteItem(activity: OcrPreviewActivity) {
            // Sets enabled before removing, so leaving afterwards notifies listeners that the
            // document set changed.
            DocumentEvent.reportDocument(3, 4)
            activity.loadingDialog.show()
            activity.curViewModel.enabled = true
            val documentBean = activity.getCurrentDocument()
            if (documentBean!= null) {
                // The list, the fragment map and the pager are updated in this order inside the
                // removal callback, so the adapter's count and item IDs already reflect the
                // removal when it is notified.
                activity.curViewModel.remove(documentBean) { _ ->
                    activity.documentList?.removeAt(activity.currentPosition)
                    activity.dropFragmentAt(activity.currentPosition)
                    if (activity.documentList!!.size > 0) {
                        activity.binding.imgViewpager.adapter!!.notifyDataSetChanged()
                        // After a deletion the pager always returns to the first page, so the
                        // title reads "1/n" for the remaining n documents; an emptied list instead
                        // closes the screen through onBackPressed.
                        activity.currentPosition = 0
                        activity.binding.imgViewpager.setCurrentItem(activity.currentPosition, true)
                        activity.binding.titleBar.setTitle("${activity.currentPosition + 1}/${activity.documentList!!.size}")
                    } else {
                        activity.onBackPressed()
                    }
                    if (activity.loadingDialog.isShowing) activity.loadingDialog.hide()
                }
            }
        }

        /**
         * Only the positive button leads to deleteItem; cancel just closes the dialog.
         */
        fun deleteOpt(activity: OcrPreviewActivity) {
            val callback = { confirm: Boolean ->
                if (confirm)
                    deleteItem(activity)
            }
            CommonDialog(activity).apply {
                setTitle(activity.getString(R.string.common_tip))
                setMessage(activity.getString(R.string.tabfile_confirm_delete))
                addButton(
                    activity.getString(R.string.common_confirm),
                    ActionType.POSITIVE
                ) { callback(true) }
                addButton(
                    activity.getString(R.string.common_cancel),
                    ActionType.NEGATIVE
                ) { callback(false) }
            }
                .build()
                .show()
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ocr_txt_edit -> {
                DocumentEvent.reportDocument(3, 3)
                // Builds a PictureBean for the current file, using the shared memory cache's
                // pictureFrom, and opens image processing for it under this archive.
                val fileList = getCurrentFileList()
                val pathResolver = GCoreWrapper.getInstance().pathResolver
                val pictureFrom = GCoreWrapper.getInstance().memoryCache.pictureFrom
                val pictureBeans = ArrayList<PictureBean>()
                for (fileInfo in fileList) {
                    pictureBeans.add(pathResolver.createPictureBean(fileInfo, pictureFrom))
                }
                ImgProcessingActivity.start(this@OcrPreviewActivity,archiveId,pictureBeans,false)
            }
            R.id.ocr_txt_recognize -> {
                val doc = getCurrentDocument()
                // A document whose OCR has already finished opens its stored results directly,
                // without recognizing again, and only when both its path and its result text are
                // non-empty.
                if (doc != null && doc.ocrFinish) {
                    val recognizeResults = arrayListOf<RecognizeResult>()
                    val recognizeResult = RecognizeResult(doc.fileInfo,doc.ocrResult,doc.ocrResultBeforeTypeSet, "")
                    if (recognizeResult.fileInfo.path.isNotEmpty() && doc.ocrResult.isNotEmpty() ) recognizeResults.add(recognizeResult)
                    if (recognizeResults.isNotEmpty()) {
                        OcrResultActivity.start(this@OcrPreviewActivity, recognizeResults) }

                } else {
                    DocumentEvent.reportDocument(3, 7)

                    //识别并跳转
                    //判断是否VIP以及是否超过权益
                    val originFileList = getCurrentFileList()
                    // The flag is true only for more than one file; the list here holds at most
                    // one, so it is always false.
                    val vipDialog = OcrVipPermission(originFileList.size > 1)
                    vipDialog.showDialog(this@OcrPreviewActivity) { _, message ->
                        GCoreWrapper.getInstance().bitmapLoader.recognize(
                            this@OcrPreviewActivity,
                            OcrWrapper.OcrRecognizeParam(15, originFileList, message),
                            null
                        ) { resultList, _ ->
                            if (resultList.isNotEmpty()) {
                                // On a non-empty result the first result is copied into the
                                // current document and marked finished, so the next tap takes the
                                // stored-result branch above.
                                curViewModel.enabled = true
                                curViewModel.loading.set(true)
                                val resultBeanList = resultList.toMutableList()
                                OcrResultActivity.start(this@OcrPreviewActivity, ArrayList(resultBeanList))
                                val recognizeResult = resultList[0]

                                getCurrentDocument()?.let { doc ->
                                    doc.ocrResult = recognizeResult.recognizeResult
                                    doc.ocrResultBeforeTypeSet = recognizeResult.recognizeResultBeforeTypeset
                                    doc.docDownloadUrl = recognizeResult.docDownloadUrl
                                    doc.ocrFinish = true
                                    binding.imgViewpager.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            // Sets the static archiveMode on PdfEditActivity before sharing.
            R.id.tv_pdf_preview -> {
                DocumentEvent.reportDocument(3, 6)
                val fileSharelist = getCurrentFileList()
                if (fileSharelist.isEmpty()) return
                PdfEditActivity.archiveMode = 2
                ShareAction().share(this@OcrPreviewActivity,fileSharelist)
            }
            R.id.tv_save_to_album -> {
                DocumentEvent.reportDocument(3, 5)
                val fileSharelist = getCurrentFileList()
                if (fileSharelist.isEmpty()) return
                ArchiveSave2Album(3).save(this@OcrPreviewActivity,fileSharelist)
            }
            R.id.ocr_txt_rotation ->{
                DocumentEvent.reportDocument(3, 8)
                // Acts only when the current page's fragment is in the map and its image is not
                // mid-animation, which keeps taps from stacking rotations.
                val fragment = fragments[currentPosition]
                if (fragment != null) {
                    val documentBean = getCurrentDocument()
                    if (documentBean == null || fragment.binding.ocrIvContent.isMatrixAnimating) return
                    curViewModel.enabled = true
                    var bean  = GCoreWrapper.getInstance().pathResolver.createPictureBean(documentBean.fileInfo,GCoreWrapper.getInstance().memoryCache.pictureFrom)
                    fragment.binding.ocrIvContent.setRotationBy(90f,true)
                    // The bean's rotation is kept within 0 to 359 by steps of 90, e.g. 270 + 90 =
                    // 360 becomes 0, before the edit controller applies it.
                    bean.cutShape.rotation += 90
                    bean.cutShape.rotation %= 360

                    imgEditController.changeEditBmp(bean)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DocumentEvent.reportDocument(3, 1)
        binding.setViewModel(curViewModel)
        setContentView(binding.root)
        //获取当前的archive id信息
        documentList = (intent.getParcelableArrayListExtra(EXTRA_LIST))
        currentPosition = intent.getIntExtra(EXTRA_POSITION,0)
        // The intent position counts documents with empty paths, which are filtered out next;
        // subtracting those before it keeps the same document selected, e.g. [A, empty, B, C] at
        // position 2 (B) becomes 1, which is B's index in [A, B, C].
        currentPosition -= documentList?.take(currentPosition)?.count { it.fileInfo.path.isEmpty() } ?: 0
        archiveId = intent.getStringExtra(EXTRA_ARCHIVE_ID)
        documentList = documentList?.filter { it.fileInfo.path.isNotEmpty() } as ArrayList<DocumentBean>
        if (documentList!!.isEmpty()) finish()
        binding.imgViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = documentList?.size ?: 0
            // Item IDs come from the bean's hashCode, and containsItem checks them against the
            // current list, so after notifyDataSetChanged the adapter can discard fragments of
            // removed documents.
            override fun getItemId(position: Int): Long {
                return documentList!![position].hashCode().toLong()
            }
            override fun containsItem(itemId: Long): Boolean {
                documentList?.let {
                    for (realBean in it) {
                        if (realBean.hashCode().toLong() == itemId)
                            return true
                    }
                }
                return false
            }
            // Each fragment receives its bean and position as arguments and is recorded in the map
            // under that position.
            override fun createFragment(position: Int): Fragment {
                val bean = documentList!![position]
                val fragment = OcrPreviewPagerFragment()
                val bundle = Bundle()
                bundle.putParcelable("arguments_data", bean)
                bundle.putInt("arguments_position", position)
                fragment.arguments = bundle
                fragments[position] = fragment
                return fragment
            }
        }
        binding.imgViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the "k/n" title and currentPosition in step with the visible page, and sets
            // loading to whether that page's OCR has finished.
            override fun onPageSelected(position: Int) {
                binding.titleBar.setTitle("${position + 1}/${documentList!!.size}")
                currentPosition = position
                curViewModel.loading.set(getCurrentDocument()?.ocrFinish ?: false)
            }
        })
        // The jump goes without animation; the page callback then sets the title and the position.
        binding.imgViewpager.setCurrentItem(currentPosition,false)
        binding.titleBar.setBackIcon(View.OnClickListener { onBackPressed() })
        binding.titleBar.setMoreIcon(View.OnClickListener {
            ShareAction().share(this@OcrPreviewActivity, getCurrentFileList())
        },R.drawable.icon_doc_edit_share)

        // 标题栏“更多”弹出菜单
        val titleBar = binding.titleBar
        // The menu has a single delete entry, and the adapter's click handler calls deleteOpt for
        // any item clicked.
        val menuItems = arrayListOf(
            TitleBar.MoreItem(R.drawable.tabfile_delete, getString(R.string.common_delete))
        )
        titleBar.viewBinding.commonTitleBarImgMore2.visibility = View.VISIBLE
        val content = LayoutInflater.from(titleBar.context).inflate(R.layout.title_bar_popup, null)
        val recyclerView: RecyclerView = content.findViewById(R.id.folder_sheet_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = titleBar.MoreAdapter(recyclerView.context, menuItems) { deleteOpt(this@OcrPreviewActivity) }
        // Sized to its content; outside touches may dismiss it, and the background is set to a
        // transparent drawable.
        val popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.animationStyle = R.style.imagepicker_TopSheetDialog
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(titleBar.resources.getDrawable(R.color.transparent))
        titleBar.popupWindow = popupWindow
        titleBar.viewBinding.commonTitleBarImgMore2.setOnClickListener { titleBar.popupWindow?.showAsDropDown(it) }

        binding.ocrTxtRotation.setOnClickListener(this@OcrPreviewActivity)
        binding.ocrTxtEdit.setOnClickListener(this@OcrPreviewActivity)
        binding.ocrTxtRecognize.setOnClickListener(this@OcrPreviewActivity)
        binding.tvPdfPreview.setOnClickListener(this@OcrPreviewActivity)
        binding.tvSaveToAlbum.setOnClickListener(this@OcrPreviewActivity)

        // Any list posted on either key closes this screen, whatever its contents.
        EventBus.getTyped("camera_result_for_doc_edit", List::class.java).observe(this, Observer<List<*>> { finish() })
        EventBus.getTyped("img_processing_result_for_doc_edit", List::class.java).observe(this, Observer<List<*>> { finish() })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment references held by the map once the activity is destroyed.
        fragments.clear()
    }
}
