/*
 * Hands the scanned file items and categories to the data manager's change callback when it runs,
 * and does nothing if no callback is set.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import app.talrotor.datamgr.SelectFileDataMgr

class NotifyDataChangeAction constructor(
    val dataMgr: SelectFileDataMgr,
    val fileItemBeans: ArrayList<FileItemBean>,
    val categoryBeans: ArrayList<SelectFileCategoryBean>
) : () -> Unit {

    override fun invoke() {
        dataMgr.onFileListChanged?.let { it(fileItemBeans, categoryBeans) }
    }

}
