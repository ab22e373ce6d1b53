/*
 * Click handler that opens the Excel OCR record screen from the host activity and then reports a
 * use-process event.
 */
package app.camerascan

import android.content.Intent
import android.view.View
import com.cf.jgpdf.modules.camerascan.CameraFragment
import com.cf.jgpdf.modules.excelocr.excelocrrecord.ExcelOcrRecordActivity
import app.stats.UseProcessEvent

class ExcelOcrClickListener(val fragment: CameraFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // requireActivity throws if the fragment is not attached, so this only works while it is
        // attached.
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, ExcelOcrRecordActivity::class.java))
        UseProcessEvent.reportUseProcess(1, 7)
    }

}
