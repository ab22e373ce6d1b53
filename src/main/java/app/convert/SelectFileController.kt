/*
 * Starts background work on the shared SelectFileDataMgr. If its categories are already filled, a
 * ScanRunnable runs; otherwise an InitDataRunnable runs. The other two managers are created here,
 * but startScan does not use them.
 */
package app.convert

import app.talrotor.datamgr.AllFileDataMgr
import app.talrotor.datamgr.ConvertDataMgr
import app.talrotor.datamgr.ScanRunnable
import app.talrotor.datamgr.SelectFileDataMgr
import com.cf.jgpdf.modules.talrotor.datamgr.InitDataRunnable

class SelectFileController {

    var dataManager = SelectFileDataMgr()
    var allFileDataMgr = AllFileDataMgr()
    var convertDataMgr = ConvertDataMgr()

    fun startScan() {
        if (!dataManager.categories.isEmpty()) {
            Thread(ScanRunnable(dataManager), "SelectFileScanThread").start()
        } else {
            val mgr = dataManager
            if (!mgr.categories.isEmpty() || mgr.scanPending) {
                return
            }
            // The flag is set before the thread starts. A repeat call made while categories are
            // still empty then returns at the check above and does not start a second init thread.
            mgr.scanPending = true
            Thread(InitDataRunnable(mgr), "SelectFileScanThread").start()
        }
    }
}
