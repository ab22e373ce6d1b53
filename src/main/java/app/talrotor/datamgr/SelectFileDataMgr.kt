/*
 * Scans the directories of each category for supported files and serves them by category. runScan
 * rebuilds categoryFiles from disk, then setCategory sends the current category's files to the
 * main thread as copies through NotifyDataChangeAction. StartScanAction is posted after that. An
 * empty category name stands for all categories merged. The scanning flag makes a call that
 * arrives during a scan return at once.
 */
package app.talrotor.datamgr

import app.base.task.TaskExecutor
import app.util.Logger
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.NotifyDataChangeAction
import com.cf.jgpdf.modules.talrotor.datamgr.StartScanAction
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import java.io.File

private const val TAG = "SelectFileDataMgr"

//选择文件转换类(分类型)
class SelectFileDataMgr {

    var onFileListChanged: ((ArrayList<FileItemBean>, ArrayList<SelectFileCategoryBean>) -> Unit)? = null

    var onScanComplete: (() -> Unit)? = null

    var scanning = false
    var scanPending = false

    var allCategories = ArrayList<SelectFileCategoryBean>()
    var categories = ArrayList<SelectFileCategoryBean>()
    var categoryFiles = HashMap<String, ArrayList<FileItemBean>>()
    var allFiles = ArrayList<FileItemBean>()

    var selectedFiles = ArrayList<FileItemBean>()

    var currentCategory: String = ""

    fun runScan() {
        // Nothing is scanned until categories is filled.
        if (categories.isEmpty() || scanning) return
        scanning = true
        try {
            // a rescan lists only what is on disk now
            categoryFiles.clear()
            categories.forEach { e ->
                scanCategory(e)
            }
            setCategory(currentCategory)
            Logger.log(TAG, "扫描完成刷新数据")
            TaskExecutor.runOnMain(StartScanAction(this))
        } catch (e: Exception) {
            e.printStackTrace()
            scanning = false
        }
        // The flag is cleared whether or not the scan threw, so the next call can scan again.
        scanning = false
    }

    //刷新数据
    fun notifyDataChange(items: ArrayList<FileItemBean>) {
        notifyDataChangeOrDefault(items, categories)
    }

    //默认传入全部分类; the main thread gets copies, not the lists a scan is still adding to
    private fun notifyDataChangeOrDefault(
        items: ArrayList<FileItemBean>,
        categories: ArrayList<SelectFileCategoryBean> = allCategories
    ) {
        try {
            TaskExecutor.runOnMain(NotifyDataChangeAction(this, ArrayList(items), ArrayList(categories)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty name sends all files with the scanned categories; a named one sends its own files
     * with allCategories.
     */
    fun setCategory(categoryType: String) {
        currentCategory = categoryType
        val items = getFilesByCategory(categoryType)
        if (categoryType.isEmpty()) {
            notifyDataChange(items)
        } else {
            notifyDataChangeOrDefault(items)
        }
    }

    fun getFilesByCategory(categoryType: String): ArrayList<FileItemBean> {
        if (categoryType.isEmpty()) return collectAllFiles()
        // An unknown category gets a new empty list, which is not stored in the map.
        return categoryFiles[categoryType] ?: ArrayList()
    }

    /**
     * Rebuilds the shared allFiles list from every category in HashMap order. A file listed under
     * two categories appears twice, since duplicates are checked only within one category. The
     * returned list is the field itself and is cleared by the next call.
     */
    fun collectAllFiles(): ArrayList<FileItemBean> {
        allFiles.clear()
        categoryFiles.forEach { category ->
            allFiles.addAll(category.value)
        }
        return allFiles
    }

    private fun scanCategory(category: SelectFileCategoryBean) {
        val dirList = category.categoryDirList
        // A category without directories adds nothing.
        if (dirList.isNullOrEmpty()) return
        val categoryType = category.categoryType
        val isRecursion = category.isRecursion
        dirList.forEachIndexed { index, path ->
            val dir = File(path)
            // Recursive categories go through scanDirectory. Others take only the plain files
            // directly inside each directory, skipping a directory that fails to list or is empty.
            if (isRecursion) {
                scanDirectory(dir, categoryType, 1)
            } else {
                val files: Array<File> = try {
                    dir.listFiles()
                } catch (e: Exception) {
                    return@forEachIndexed
                }
                if (files.isEmpty()) {
                    Logger.log(TAG, "${dir.absolutePath}")
                    return@forEachIndexed
                }
                Logger.log(TAG, "${dir.absolutePath}${files.size}")
                files.forEach { file ->
                    if (file.isFile) {
                        addFileToCategory(file, categoryType)
                    }
                }
            }
        }
    }

    private fun scanDirectory(directory: File, categoryType: String, depth: Int) {
        // Depth starts at 1 for the configured directory, so only it and its direct subfolders are
        // read: a file in dir/a is found, one in dir/a/b is not.
        if (depth > 2) {
            Logger.log(TAG, "${directory.absolutePath}")
            return
        }
        val files: Array<File> = try {
            directory.listFiles()
        } catch (e: Exception) {
            return
        }
        if (files.isEmpty()) {
            Logger.log(TAG, "${directory.absolutePath}")
            return
        }
        val folders = ArrayList<File>()
        Logger.log(TAG, "${directory.absolutePath}${files.size}")
        // Files are added before any subfolder is descended into.
        files.forEach { file ->
            if (file.isDirectory) {
                folders.add(file)
            } else {
                addFileToCategory(file, categoryType)
            }
        }
        if (folders.isNotEmpty()) {
            folders.forEach { folder ->
                scanDirectory(folder, categoryType, depth + 1)
            }
        }
    }

    private fun addFileToCategory(file: File, categoryType: String) {
        val fileItem = TalroTorHelper.toFileItemBean(file)
        // Unsupported suffixes are dropped. The category list is created on first use, and a file
        // the list already holds, by isTheSame, is not added again; this check walks the whole
        // list each time.
        if (!fileItem.isSupportedSuffix) return
        val categoryFileList = categoryFiles.getOrPut(categoryType) { ArrayList() }
        val exists = categoryFileList.any { item ->
            item.isTheSame(fileItem)
        }
        if (!exists) {
            categoryFileList.add(fileItem)
        }
    }
}
