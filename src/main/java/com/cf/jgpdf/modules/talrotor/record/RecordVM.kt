package com.cf.jgpdf.modules.talrotor.record

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.archive.loader.DeleteFilesTask
import app.archive.loader.LoadCategoryTask
import app.archive.model.QueryResult
import app.base.task.TaskExecutor
import app.common.CurrentFile
import app.core.main.common.ui.binding.items.ItemBindingConfig
import app.data.store.Storage
import app.main.core.common.ui.binding.command.ClickCommand
import app.pdf.core.common.ui.binding.itembinding.ItemBinding
import app.talrotor.datamgr.ConvertProgressListener
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.FileType
import com.cf.jgpdf.common.ui.basebinding.BaseViewModel
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordTitleBean
import core.app.feature.common.ui.binding.command.ClickHandler
import record.ArchiveItemViewModel
import record.RecordItemViewModel
import record.RecordTitleViewModel
import java.io.File
import com.cf.jgpdf.repo.filecore.FileType as FileCoreType

/**
 * The conversion records: the cloud conversions still running or failed (kept in
 * Storage.ConvertRecords), the finished ones (the files downloaded to CurrentFile.downloadDir and
 * the PDFs made from pictures in CurrentFile.dirPath), and the pictures made from PDFs (archives of
 * type PDF_2_PIC). Each group is headed by its title row.
 *
 * A long press on a finished record whose file is there starts the edit mode, in which the rows
 * can be checked, all checked at once, deleted, or shared from the title bar.
 */
class RecordVM : BaseViewModel() {

    /**
     * -1 outside the edit mode; otherwise the edit bar shows.
     */
    @JvmField
    val index = ObservableInt(-1)

    /**
     * Whether a row is checked, which offers the delete button.
     */
    @JvmField
    val editable = ObservableBoolean(false)

    /**
     * Set while the records load, so the empty view waits for them.
     */
    @JvmField
    val hasTip = ObservableBoolean(false)

    @JvmField
    val itemList = ObservableArrayList<Any>()

    @JvmField
    val itemBinding: ItemBinding<Any> = ItemBinding.of(ItemBinder())

    @JvmField
    val itemAdapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {}

    /**
     * Checks every row, or unchecks them all when all are checked.
     */
    @JvmField
    val titleBarClickCommand = ClickCommand<View>(ClickHandler { checkAll() })

    @JvmField
    val titleBarMsgClickCommand = ClickCommand<View>(ClickHandler { deleteChecked() })

    /**
     * Leaves the edit mode.
     */
    @JvmField
    val errorClickCommand = ClickCommand<View>(ClickHandler { exitEditMode() })

    /**
     * The state of the record last pressed, written by its row before notifyChange: the
     * RecordBean.status, and whether its file is on the device.
     */
    val statusFlag = ObservableInt(0)

    val fileExists = ObservableBoolean(false)

    /**
     * A record to open (RecordBean) or share (QueryResult).
     */
    val openEvent = MutableLiveData<Any>()

    private val checkedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            editable.set(checkedRows().isNotEmpty())
        }
    }

    private val convertListener = ConvertProgressListener { lastStat, record ->
        // A conversion that ends while the page shows moves to its group.
        if (record.status != lastStat && (record.status == 3 || record.status < 0)) {
            load()
        }
    }

    val isEditMode: Boolean
        get() = index.get() > -1

    /**
     * Reads the records in the background and shows them; the conversions that still run and
     * that nothing watches any more (after a restart) are followed again.
     */
    fun load() {
        hasTip.set(true)
        TaskExecutor.execute {
            val stored = Storage.ConvertRecords.loadAll() ?: arrayListOf()
            val finished = ArrayList<RecordBean>()
            listOf(File(CurrentFile.downloadDir), File(CurrentFile.dirPath)).forEach { dir ->
                dir.listFiles()?.forEach { file ->
                    val inExport = dir.absolutePath == CurrentFile.dirPath
                    if (file.isFile && (!inExport || file.name.endsWith(".pdf", true))) {
                        finished.add(RecordBean(FileItemBean(file.absolutePath, FileType.FILE)))
                    }
                }
            }
            finished.sortByDescending { it.item.modifyTime }
            val archives = try {
                LoadCategoryTask(FileCoreType.CATEGORY_PDF_2_PIC, FileCoreType.PDF_2_PIC).execute()
                    ?.sortedByDescending { it.source.lastTime } ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            TaskExecutor.runOnMain {
                show(stored, finished, archives)
                hasTip.set(false)
            }
        }
    }

    private fun show(stored: List<RecordBean>, finished: List<RecordBean>, archives: List<QueryResult>) {
        val running = stored.filter { it.status == 1 || it.status == 2 }
        val failed = stored.filter { it.status < 0 }
        val rows = ArrayList<Any>()
        if (running.isNotEmpty()) {
            rows.add(RecordTitleViewModel(this, RecordTitleBean(1, running.size)))
            running.forEach { rows.add(RecordItemViewModel(this, it)) }
        }
        if (finished.isNotEmpty() || archives.isNotEmpty()) {
            rows.add(RecordTitleViewModel(this, RecordTitleBean(3, finished.size + archives.size)))
            finished.forEach { rows.add(RecordItemViewModel(this, it)) }
            archives.forEach { rows.add(ArchiveItemViewModel(this, it)) }
        }
        if (failed.isNotEmpty()) {
            rows.add(RecordTitleViewModel(this, RecordTitleBean(-1, failed.size)))
            failed.forEach { rows.add(RecordItemViewModel(this, it)) }
        }
        rows.forEach { row -> checkedOf(row)?.addOnPropertyChangedCallback(checkedCallback) }
        itemList.clear()
        itemList.addAll(rows)
        if (isEditMode) {
            setSelectable(true)
        }
        editable.set(false)
        val dataMgr = GCoreWrapper.getInstance().dispatcher.convertDataMgr
        running.forEach { record ->
            if (!dataMgr.callbackMap.containsKey(record.item.filePath)) {
                dataMgr.watchProgress(record.convertId, convertListener)
            }
        }
    }

    /**
     * Reports the state of the record last pressed (statusFlag, fileExists): a finished record
     * whose file is there starts the edit mode, any other says why it can't be used.
     */
    fun notifyChange() {
        val status = statusFlag.get()
        when {
            status == 1 || status == 2 -> ToastUtil.show(R.string.convert_doing)
            status != 3 -> ToastUtil.show(R.string.convert_failed)
            !fileExists.get() -> ToastUtil.show(R.string.doc_convert_record_file_missing)
            !isEditMode -> {
                index.set(0)
                setSelectable(true)
            }
        }
    }

    /**
     * Hands the checked row (the first one) to the page, which opens its file or shares it.
     */
    fun openChecked() {
        val row = checkedRows().firstOrNull()
        if (row == null) {
            ToastUtil.show(R.string.doc_convert_record_select_tip)
            return
        }
        when (row) {
            is RecordItemViewModel -> openEvent.value = row.bean
            is ArchiveItemViewModel -> openEvent.value = row.bean
        }
    }

    fun exitEditMode() {
        index.set(-1)
        setSelectable(false)
        editable.set(false)
    }

    private fun checkAll() {
        val rows = itemList.filter { checkedOf(it) != null }
        val check = rows.any { checkedOf(it)?.get() != true }
        rows.forEach { checkedOf(it)?.set(check) }
    }

    /**
     * Deletes the checked records: a finished file is removed from the device, a failed
     * conversion from the stored records and a picture archive from the documents.
     */
    private fun deleteChecked() {
        val rows = checkedRows()
        if (rows.isEmpty()) {
            return
        }
        val archiveIds = ArrayList<String>()
        TaskExecutor.execute {
            rows.forEach { row ->
                when (row) {
                    is RecordItemViewModel -> {
                        val bean = row.bean
                        if (bean.convertId.isNotEmpty()) {
                            Storage.ConvertRecords.remove(bean)
                        } else {
                            File(bean.downPath).delete()
                        }
                    }
                    is ArchiveItemViewModel -> archiveIds.add(row.bean.source.fileId)
                }
            }
            if (archiveIds.isNotEmpty()) {
                IODispatcher.directlyRemove(DeleteFilesTask(archiveIds))
            }
            TaskExecutor.runOnMain {
                exitEditMode()
                load()
            }
        }
    }

    private fun checkedRows(): List<Any> = itemList.filter { checkedOf(it)?.get() == true }

    private fun setSelectable(selectable: Boolean) {
        itemList.forEach { row ->
            when (row) {
                is RecordItemViewModel -> {
                    row.selected.set(selectable)
                    if (!selectable) row.checked.set(false)
                }
                is ArchiveItemViewModel -> {
                    // The picture row's check box is the one it shows as selected.
                    row.loading.set(selectable)
                    if (!selectable) row.selected.set(false)
                }
            }
        }
    }

    /**
     * The check state of a row; title rows have none.
     */
    private fun checkedOf(row: Any): ObservableBoolean? = when (row) {
        is RecordItemViewModel -> row.checked
        is ArchiveItemViewModel -> row.selected
        else -> null
    }

    private class ItemBinder : ItemBindingConfig<Any> {
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: Any) {
            // the item layouts all declare their row view model as variable 12
            itemBinding.variableId = 12
            itemBinding.layoutRes = when (item) {
                is RecordTitleViewModel -> R.layout.doc_convert_record_title
                is ArchiveItemViewModel -> R.layout.doc_convert_record_pic_item
                else -> R.layout.doc_convert_record_file_item
            }
        }
    }
}
