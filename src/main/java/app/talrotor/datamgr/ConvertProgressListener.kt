/*
 * Callback that receives a conversion record with its previous status.
 */
package app.talrotor.datamgr

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean

/**查询转换进度回调*/
fun interface ConvertProgressListener {
    fun onStateChanged(lastStat: Int, record: RecordBean)
}
