package record

import android.view.View
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.talrotor.record.RecordActivity

class RecordCloseClickListener(private val activity: RecordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Source value 1 relaunches TalroTorActivity before finishing; a missing extra defaults
        // to 0 and only finishes.
        val mode = activity.intent.getIntExtra("extra_from_src", 0)
        if (mode == 1) {
            TalroTorActivity.launch(activity)
        }
        activity.finish()
    }

}
