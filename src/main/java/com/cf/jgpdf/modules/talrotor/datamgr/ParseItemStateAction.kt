/*
 * Restarts progress watching for one record's convert id, passing null as the second argument.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import app.talrotor.datamgr.ConvertDataMgr

class ParseItemStateAction constructor(
    val manager: ConvertDataMgr,
    val item: RecordBean
) : () -> Unit {

    override fun invoke() {
        manager.watchProgress(item.convertId, null)
    }

}
