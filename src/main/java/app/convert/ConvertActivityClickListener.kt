/*
 * Forwards any click on its view to TalroTorActivity.showHumanVipDialog, passing the activity
 * given at construction.
 */
package app.convert

import android.view.View
import com.cf.jgpdf.modules.talrotor.TalroTorActivity

class ConvertActivityClickListener(private val activity: TalroTorActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        TalroTorActivity.showHumanVipDialog(activity)
    }
}
