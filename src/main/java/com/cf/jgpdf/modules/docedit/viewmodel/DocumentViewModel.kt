/*
 * Keeps the page list of a multi-page document screen, the set of checked pages and the
 * recognition (OCR) and spreadsheet status of each page, all as LiveData for the UI to observe.
 * The list starts with a capture entry, and ends with a puzzle entry while it holds at least two
 * pages. Changes mutate the held ArrayList in place and then reassign the same list to notify
 * observers. Adding pages starts background reads of stored recognition and spreadsheet results,
 * which flag each page and post a refresh back on the main thread. Deleting and renaming go
 * through IODispatcher tasks whose callbacks update the lists.
 */
package com.cf.jgpdf.modules.docedit.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.task.TaskExecutor
import app.util.file.FileManager
import app.archive.loader.DeleteFilesTask
import app.archive.loader.Result2
import app.archive.loader.SimpleRenameTask
import app.docedit.viewmodel.ocr.DocumentComparator
import app.excel.ExcelResultQuery
import app.ocr.OcrHolder
import app.main.core.common.ui.binding.command.ClickCommand
import core.app.feature.common.ui.binding.command.ClickHandler
import com.cf.jgpdf.modules.docedit.bean.DocumentBean
import com.cf.jgpdf.modules.docedit.bean.DocumentBeanType
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import com.cf.jgpdf.repo.bean.OcrResultBean
import com.cf.jgpdf.repo.filecore.FileType
import java.io.File

class DocumentViewModel : ViewModel() {
    /**
     * Held in ocrState, which starts at NORMAL and in this class is changed only through
     * setOcrState.
     */
    enum class OcrState {
        NORMAL, START, SUCCESS, FAIL, NO_PIC, NUM_OVER_FIVE, NUM_OVER_TWENTY;
    }

    /**
     * Layout after addDocuments: index 0 is the CAPTURE entry, then NORMAL pages, then one
     * trailing PUZZLE entry when there are two or more pages.
     */
    val documentList = MutableLiveData<ArrayList<DocumentBean>>(arrayListOf())
    @JvmField
    val selectedText = MutableLiveData("")
    @JvmField
    val selectable = MutableLiveData(false)
    /**
     * Checked pages in multi-select mode, kept in check order by selectItem and emptied after a
     * successful delete.
     */
    val selectDocList = MutableLiveData<ArrayList<DocumentBean>>(arrayListOf())
    val ocrState = MutableLiveData<OcrState>(OcrState.NORMAL)
    /**
     * Rebuilt from scratch by each collectOperateList call, so it only reflects the most recent
     * call's flags.
     */
    val actualOperateList = arrayListOf<DocumentBean>()
    /**
     * True when every NORMAL page in the current working set has ocrFinish set, as computed by
     * updateOcrFinished.
     */
    @JvmField
    val ocrAllFinished = MutableLiveData(false)

    var operateCount = 0
    var maxOperateCount = 0

    /**
     * How many of the pages being recognised are done.
     */
    var ocrProgress = 0

    /**
     * 文档按从头追加还是从尾部追加
     * true:从尾部追加；false:从头追加；
     */
    val appendToEnd = MutableLiveData(true)

    /**
     * 选择多个文档编辑功能之后的多选框选择
     */
    fun selectItem(item: DocumentBean) {
        // Relies on the caller having already flipped item.isCheck; a bean checked twice without
        // unchecking is added twice.
        if (item.isCheck) {
            selectDocList.value?.add(item)
        } else {
            selectDocList.value?.remove(item)
        }
        // Reassigning the same list is what notifies observers, since add and remove on the held
        // list do not.
        selectDocList.value = selectDocList.value!!
        updateSelectedText()
        // Runs after the list change so ocrAllFinished reflects the new selection.
        refreshOperateList()
    }

    fun getOperateFileInfos(): MutableList<ResponseFileInfo> {
        val operateFiles = mutableListOf<ResponseFileInfo>()
        // Outside select mode the capture and puzzle entries are skipped by the same NORMAL
        // filter.
        if (selectable.value!!) {
            selectDocList.value!!.forEach {
                if (it.type == DocumentBeanType.NORMAL) {
                    operateFiles.add(it.fileInfo)
                }
            }
        } else {
            documentList.value!!.forEach {
                if (it.type == DocumentBeanType.NORMAL) {
                    operateFiles.add(it.fileInfo)
                }
            }
        }
        return operateFiles
    }

    /**
     * 多选状态下未选中任何文档
     */
    fun isSelectableAndEmpty() = selectable.value == true && selectDocList.value?.isEmpty() == true

    /**
     * Evaluated on every read, so it always matches the current LiveData values.
     */
    val selectableAndEmpty: Boolean
        get() = isSelectableAndEmpty()

    fun updateExcelResult() {
        // The lookups run off the main thread; only the final notify is posted back.
        TaskExecutor.runAsync {
            val filteredDocs = documentList.value!!.filter { it.fileInfo.fileId.isNotEmpty() }
            filteredDocs.forEach {
                val excelResult = ExcelResultQuery.findByFileId(it.fileInfo.fileId)
                // A page counts as having a spreadsheet only when the stored result has non-empty
                // base64 text; excelName is the last path segment, e.g. a/b/t.xlsx gives t.xlsx.
                if (excelResult.base64Txt.isNotEmpty()) {
                    it.hasExcel = true
                    it.excelName = File(excelResult.path).name
                }
            }
            TaskExecutor.runOnMain {
                documentList.value = documentList.value!!
            }
        }
    }

    fun updateSelectedText() {
        val selectedNum = selectDocList.value!!.size
        // Zero selected gives an empty string; 3 selected gives the count text with 3.
        selectedText.value = if (selectedNum <= 0) {
            ""
        } else {
            "已选择${selectedNum}张"
        }
    }

    fun refreshOperateList() {
        // In select mode the checked pages are checked; otherwise the whole list from index 1,
        // skipping the capture entry.
        if (selectable.value == true) {
            updateOcrFinished(selectDocList.value!!)
        } else {
            updateOcrFinished(documentList.value!!.subList(1, documentList.value!!.size))
        }
    }

    /**
     * Runs after the store delete; the in-memory list changes only when it reports success.
     */
    class DeleteSelectItemsCallback(private val viewModel: DocumentViewModel) : (Boolean) -> Unit {
        override fun invoke(isDeleted: Boolean) {
            if (!isDeleted) return
            viewModel.selectDocList.value!!.forEach {
                viewModel.documentList.value!!.remove(it)
            }
            // The puzzle item stays only while at least two documents are left.
            val remaining = viewModel.documentList.value!!
            // For example, deleting 2 of 3 pages leaves one NORMAL page, so the puzzle entry goes
            // too.
            if (remaining.count { it.type == DocumentBeanType.NORMAL } < 2) {
                remaining.removeAll { it.type == DocumentBeanType.PUZZLE }
            }
            viewModel.documentList.value = viewModel.documentList.value!!
            // The selection is cleared before being reassigned below, so observers see it empty.
            viewModel.selectDocList.value?.clear()

            // A size of 1 or less means only the capture entry remains, so multi-select mode is
            // left.
            if (viewModel.documentList.value!!.size <= 1) {
                viewModel.selectable.value = false
            }
            viewModel.selectDocList.value = viewModel.selectDocList.value!!
            viewModel.updateSelectedText()
            viewModel.refreshOperateList()
        }
    }

    /**
     * Maps the rename result to a Boolean: true only for a non-null result with code 0.
     */
    class RenameArchiveCallback(private val callback: ((Boolean) -> Unit)?) : (Result2<Any?>?) -> Unit {
        override fun invoke(result: Result2<Any?>?) {
            // A null callback means the result is dropped.
            callback?.invoke(result != null && result.code == 0)
        }
    }

    fun submitDelTask(targetFiles: List<String>, block: (Boolean) -> Unit) {
        val task = DeleteFilesTask(targetFiles)
        // Only a result that is exactly true reports success; false or null both report false.
        IODispatcher.instance.submit(task) { result ->
            block.invoke(result == true)
        }
    }

    fun submitDelete(targetFiles: List<String>, block: (Boolean) -> Unit) = submitDelTask(targetFiles, block)

    /**
     * Deletes the checked pages from the store, then from the list.
     */
    fun deleteSelectItems() {
        // Only NORMAL pages are sent for deletion, by fileId.
        val ids = selectDocList.value.orEmpty()
            .filter { it.type == DocumentBeanType.NORMAL }
            .map { it.fileInfo.fileId }
        // With nothing to delete no task is submitted and the callback never runs, so the lists
        // stay as they are.
        if (ids.isEmpty()) {
            return
        }
        submitDelTask(ids, DeleteSelectItemsCallback(this))
    }

    /**
     * Renames the document whose folder is [archiveId]; [callback] hears whether it worked (a
     * sibling with the same name makes it fail).
     */
    fun renameArchive(name: String, archiveId: String, callback: ((Boolean) -> Unit)?) {
        IODispatcher.execute(SimpleRenameTask(null, null, archiveId, name), RenameArchiveCallback(callback))
    }

    /**
     * kind 0：切换多选状态；kind 1：切换追加方向并重新排序文档
     */
    class ToggleListener<T>(
        private val kind: Int,
        private val viewModel: DocumentViewModel
    ) : ClickHandler<T> {
        override fun onClick(data: T) {
            // Kind 0 backs selectAction and kind 1 backs editAction.
            when (kind) {
                0 -> {
                    viewModel.selectable.let {
                        // A null value counts as off, so the first toggle turns multi-select on.
                        it.value = if (it.value == null) true else !it.value!!
                    }
                }
                1 -> {
                    viewModel.appendToEnd.let {
                        // The direction flips before the sort, so a comparator reading state from
                        // the view model it is given sees the new direction.
                        it.value = !it.value!!
                    }
                    viewModel.documentList.let {
                        // Sorts the held list in place, capture and puzzle entries included, then
                        // reassigns to notify.
                        it.value?.sortWith(DocumentComparator(viewModel))
                        it.value = it.value!!
                    }
                }
                else -> {
                    // Any kind other than 0 or 1 fails on click.
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Both commands wrap a ToggleListener bound to this instance.
     */
    @JvmField
    val selectAction = ClickCommand(ToggleListener<View>(0, this))
    @JvmField
    val editAction = ClickCommand(ToggleListener<View>(1, this))

    fun setOcrState(ocrState: OcrState) {
        this.ocrState.value = ocrState
    }

    /**
     * Same as setOcrState; must run on the main thread because it assigns the LiveData value
     * directly.
     */
    fun updateOcrState(ocrState: OcrState) = setOcrState(ocrState)

    /**
     * The recognised text of the pages being worked on whose recognition is done.
     */
    val recognizeResult: ArrayList<RecognizeResult>
        get() = buildRecognizeResults()

    /**
     * Each call, including each read of recognizeResult, replaces actualOperateList with the
     * finished pages only.
     */
    fun buildRecognizeResults(): ArrayList<RecognizeResult> {
        collectOperateList(removeUnfinished = true)
        val recognizeResultList = arrayListOf<RecognizeResult>()
        actualOperateList.forEach {
            recognizeResultList.add(
                RecognizeResult(
                    it.fileInfo,
                    it.ocrResult,
                    it.ocrResultBeforeTypeSet,
                    it.docDownloadUrl
                )
            )
        }
        return recognizeResultList
    }

    /**
     * An empty or null list gives false. Otherwise it counts down from the number of NORMAL
     * entries, e.g. 3 pages with 2 finished leaves 1, so false.
     */
    fun updateOcrFinished(fileList: List<DocumentBean>?) {
        if (fileList.isNullOrEmpty()) {
            ocrAllFinished.value = false
            return
        }
        // If no entry is NORMAL the count starts at 0 and the result is true.
        val noCapList = fileList.filter { it.type == DocumentBeanType.NORMAL }
        var unFinished: Int = noCapList.size
        noCapList.forEach {
            if (it.ocrFinish) {
                unFinished--
            }
        }
        ocrAllFinished.value = unFinished == 0
    }

    /**
     * 收集需要操作的文档列表
     * @param removeFinished 是否要移除已经完成的OCR任务
     * @param removeUnfinished 是否要移除未完成的OCR任务
     */
    fun collectOperateList(
        removeFinished: Boolean = false,
        removeUnfinished: Boolean = false
    ) {
        // In select mode all checked beans are taken without a type filter; otherwise only NORMAL
        // pages.
        actualOperateList.clear()
        if (!selectable.value!!) {
            documentList.value!!.forEach {
                if (it.type == DocumentBeanType.NORMAL) {
                    actualOperateList.add(it)
                }
            }
        } else {
            if (!selectDocList.value.isNullOrEmpty()) {
                actualOperateList.addAll(selectDocList.value!!)
            }
        }
        // With both flags true every entry is removed and the list ends up empty.
        if (removeFinished) {
            actualOperateList.removeAll { it.ocrFinish }
        }
        if (removeUnfinished) {
            actualOperateList.removeAll { !it.ocrFinish }
        }
    }

    /**
     * Builds new beans for files and merges them into the list while keeping the capture-first,
     * puzzle-last layout.
     */
    fun addDocuments(files: List<ResponseFileInfo>) {
        val documentList = ArrayList<DocumentBean>(files.size)
        files.forEach { documentList.add(DocumentBean(it)) }
        val newList = documentList.toMutableList()
        val list = this.documentList.value!!

        // For an empty list, adding [A, B] gives [capture, A, B, puzzle]; adding [A] gives
        // [capture, A]; adding nothing gives [capture].
        if (list.isEmpty()) {
            list.add(
                DocumentBean(
                    ResponseFileInfo("", FileType.NORMAL, "", ""), DocumentBeanType.CAPTURE
                )
            )
            list.addAll(newList)
            // Matches the size check in the other branch: a puzzle needs two or more pages.
            if (newList.size > 1) {
                list.add(
                    DocumentBean(
                        ResponseFileInfo(
                            "", FileType.NORMAL, "", ""
                        ), DocumentBeanType.PUZZLE
                    )
                )
            }
        } else {
            // The puzzle is taken off first so new pages are never placed after it.
            val puzzleBean = list.last()
            //如果最后一个item是拼图item，先移除掉
            if (puzzleBean.type == DocumentBeanType.PUZZLE) {
                list.remove(puzzleBean)
            }
            if (appendToEnd.value == true) {
                list.addAll(newList)
            } else {
                // Index 1 puts the new pages right after the capture entry, ahead of the existing
                // ones.
                list.addAll(1, newList)
            }
            // A size above 2 means capture plus at least two pages; e.g. [capture, A] plus [B]
            // gives size 3, so the puzzle is added.
            if (list.size > 2) {
                list.add(
                    DocumentBean(
                        ResponseFileInfo("", FileType.NORMAL, "", ""), DocumentBeanType.PUZZLE
                    )
                )
            }
        }

        // Observers are notified before the background lookups finish; those lookups notify again
        // when done.
        this.documentList.value = list

        // Recognition results are read only for the new beans, while spreadsheet results are
        // rechecked for the whole list.
        updateOcrResult(newList)
        updateExcelResult()
    }

    /**
     * Reads the stored recognition results of [docs] in the background and marks the pages that
     * have one; the capture and puzzle entries have none.
     */
    fun updateOcrResult(docs: List<DocumentBean>) {
        // The filter runs on the caller's thread, before the background work starts.
        val newList = docs.filter { it.type == DocumentBeanType.NORMAL && it.fileInfo.fileId.isNotEmpty() }
        TaskExecutor.runAsync {
            val fileIds = ArrayList<String>()
            newList.forEach {
                fileIds.add(it.fileInfo.fileId)
            }
            // Builds one result per fileId, in the same order as newList.
            val ocrResultBeanList = OcrHolder.ocrRepo.ocrDao.let { ocrDao ->
                val beanList = arrayListOf<OcrResultBean>()
                fileIds.forEach {
                    val ori = ocrDao.queryByFileId(it)
                    if (ori.isNullOrEmpty()) {
                        // An empty bean keeps the positions aligned when a page has no stored
                        // result.
                        beanList.add(OcrResultBean())
                    } else {
                        beanList.add(ori[0])
                    }
                }
                beanList
            }
            // index walks newList in step with the result list, so result i belongs to page i.
            var index = 0
            ocrResultBeanList.forEach {
                // A result is applied only when its fileId matches the page's fileId.
                if (it.fileId == newList[index].fileInfo.fileId) {
                    newList[index].ocrFinish = true
                    // A blank path gives fixed fallback text instead of a file read; the
                    // before-typeset text below follows the same rule.
                    newList[index].ocrResult = if (it.resultAutoTypeSetPath.isNullOrBlank()) {
                        "未识别到内容"
                    } else {
                        FileManager.readText(it.resultAutoTypeSetPath, true)
                    }
                    newList[index].ocrResultBeforeTypeSet =
                        if (it.resultBeforeTypesetPath.isNullOrBlank()) {
                            "未识别到内容"
                        } else {
                            FileManager.readText(it.resultBeforeTypesetPath, true)
                        }
                    newList[index].docDownloadUrl = it.wordPath
                }
                index++
            }
            // Notifies the list and recomputes ocrAllFinished on the main thread after the beans
            // were updated in the background.
            TaskExecutor.runOnMain {
                this.documentList.value = this.documentList.value!!
                refreshOperateList()
            }
        }
    }
}
