/*
 * Lists the entries of the directory at the end of dirList and keeps those the filter mode allows.
 * It sorts them folders first and hands both lists to onDataChanged. fileList is cleared and
 * refilled in place on each call, so the callback gets the same list object every time. Set
 * filterMode and convertType before calling, since they decide which files are kept.
 */
package app.talrotor.datamgr

import app.util.Logger
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.modules.talrotor.TalroTorHelper
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileDirBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import java.io.File

private const val TAG = "AllFileDataMgr"

//全部文件数据管理类
class AllFileDataMgr {
    fun updateFileList() {
        Logger.log(TAG, "updateFileList start")
        fileList.clear()
        // The last dirList entry is the current directory, so dirList must hold at least one
        // entry.
        val currentFileDir = dirList[dirList.size - 1]
        val currentFile = File(currentFileDir.dirPath)
        // If listing throws, or the directory is empty, the callback still fires, with an empty
        // file list.
        val files: Array<File> = try {
            currentFile.listFiles()
        } catch (e: Exception) {
            onDataChanged?.invoke(dirList, fileList)
            return
        }
        if (files.isEmpty()) {
            onDataChanged?.invoke(dirList, fileList)
            return
        }
        for (file in files) {
            val itemBean = TalroTorHelper.toFileItemBean(file)
            when (filterMode) {
                1 -> {
                    val suffixNeedConverted = TalroTorHelper.canConvert(convertType, itemBean.fileSuffix)
                    // This parses as (visible folder) or matching suffix, so a hidden file with a
                    // convertible suffix is still kept. A filterMode other than 1 or 2 keeps
                    // nothing.
                    if (itemBean.isFolder() && !itemBean.isHidden() || suffixNeedConverted) {
                        fileList.add(itemBean)
                    }
                }
                2 -> {
                    val officeSuffix = TalroTorHelper.isOfficeSuffix(itemBean.fileSuffix)
                    if (itemBean.isFolder() && !itemBean.isHidden() || officeSuffix) {
                        fileList.add(itemBean)
                    }
                }
            }
        }

        fileList.sortWith(FileItemComparator)

        Logger.log(TAG, "updateFileList finish and notify datachange")
        onDataChanged?.invoke(dirList, fileList)
        Logger.log(TAG, "updateFileList finish datachange")
    }

    var onDataChanged: ((dirList: ArrayList<FileDirBean>, fileList: ArrayList<FileItemBean>) -> Unit)? =
        null

    var filterMode: Int = 1

    var dirList = ArrayList<FileDirBean>()
    var fileList = ArrayList<FileItemBean>()

    var convertType: ConvertType = ConvertType.NONE
}
