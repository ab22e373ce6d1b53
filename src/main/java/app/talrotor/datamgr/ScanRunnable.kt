/*
 * Runs SelectFileDataMgr's scan at the lowest priority on whatever thread executes it.
 */
package app.talrotor.datamgr

import android.os.Process

class ScanRunnable(val dataMgr: SelectFileDataMgr) : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
        dataMgr.runScan()
    }
}
