package rennelor.listeners

import android.view.View
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorActivity

/**
 * Sends clicks to goUp so the back navigation logic stays in the activity.
 */
class DocBackClickListener(private val activity: RenneLorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.goUp()
    }

}
