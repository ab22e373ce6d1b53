/*
 * Runs at the lowest thread priority and turns the loaded remote configuration into file
 * categories on the shared data manager, then starts the scan.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import android.os.Process
import com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import app.talrotor.datamgr.SelectFileDataMgr
import app.common.CurrentFile

class InitDataRunnable constructor(
    val dataMgr: SelectFileDataMgr
) : Runnable {

    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
        MellaZoCenter.loadTalroTorConf { _, conf ->
            conf?.let { c ->
                for (item in c.appItemList) {
                    SelectFileCategoryBean().also { category ->
                        category.categoryType = item.appName
                        category.iconCloudUrl = item.iconUrl
                        category.categoryName = item.desc
                        category.categoryDirList = item.pathList
                        // Each directory is joined to the storage root as a plain string, so
                        // config path "/docs" under root "/r" becomes "/r/docs"; every path must
                        // begin with a separator.
                        category.categoryDirList.indices.forEach { index ->
                            category.categoryDirList[index] =
                                CurrentFile.rootDir.absolutePath + category.categoryDirList[index]
                        }
                        // Any recursion value other than 1 means the category is not searched
                        // recursively.
                        category.isRecursion = item.recursion == 1
                        dataMgr.categories.add(category)
                    }
                }
                // scanPending is cleared before runScan; a null config adds no categories and
                // never starts the scan.
                dataMgr.scanPending = false
                dataMgr.runScan()
            }
        }
    }

}
