/*
 * Routes a back-view click to RecordActivity.onBackPressed, keeping back handling in the activity.
 */
package record

import android.view.View
import com.cf.jgpdf.modules.talrotor.record.RecordActivity

class RecordBackClickListener(private val activity: RecordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
