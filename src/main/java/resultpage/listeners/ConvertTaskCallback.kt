/*
 * Handles a conversion result. On success, it stores the output path, shows its file name, posts
 * 100 so ProgressObserver plays the finish animation, calls VipPermissionHelper for the output and
 * reports a stats event. On failure, it posts -4 and shows the error text.
 */
package resultpage.listeners

import app.pdf.listener.Callback
import app.pdf.result.Result2
import app.stats.TalroTorEvent
import app.vip.dialog.VipPermissionHelper
import com.cf.jgpdf.modules.talrotor.resultpage.ResultViewModel
import app.util.ToastUtil
import java.io.File

class ConvertTaskCallback(private val model: ResultViewModel) : Callback<String> {

    override fun onResult(result: Result2<String>) {
        if (result.success) {
            model.text = result.data ?: ""
            model.resultPath.set(File(model.text).name)
            model.progress.postValue(100)
            VipPermissionHelper.deduceOrFetchAdCfg(model.outputPath,"geshizhuanhuan")
            TalroTorEvent.reportTalroTor(4, 6, model.mode, 0)
        } else {
            model.progress.postValue(-4)
            ToastUtil.show(result.error)
        }
    }

}
