/*
 * Calls the data manager's scan-complete callback when it runs, if one is set.
 */
package com.cf.jgpdf.modules.talrotor.datamgr

import app.talrotor.datamgr.SelectFileDataMgr

class StartScanAction constructor(
    private val dataMgr: SelectFileDataMgr
) : () -> Unit {

    override fun invoke() {
        dataMgr.onScanComplete?.let { it() }
    }

}
