/*
 * Turns record state changes from a conversion progress listener into values posted to
 * ResultViewModel's progress, which ProgressObserver renders.
 */
package resultpage.listeners

import app.talrotor.datamgr.ConvertProgressListener
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel

class ResultRecordListener(private val model: ResultViewModel) :
    ConvertProgressListener {

    override fun onStateChanged(mode: Int, bean: RecordBean) {
        model.text = bean.downPath
        val status = bean.status
        // counter is set before posting, so the observer's toast can read it. Status 3 becomes
        // 100, -1 passes through, and any other status posts the record's own progress.
        if (status == -3 || status == -2) {
            model.counter = bean.errorCode
            model.progress.postValue(bean.status)
        } else if (status == 3) {
            model.progress.postValue(100)
        } else if (status == -1) {
            model.progress.postValue(-1)
        } else {
            model.progress.postValue(bean.progress)
        }
    }

}
