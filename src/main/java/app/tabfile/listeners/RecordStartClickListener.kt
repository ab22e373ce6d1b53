/*
 * Opens the record screen from the file tab and logs a tracking event for that click.
 */
package app.tabfile.listeners

import android.content.Intent
import android.view.View
import com.cf.jgpdf.modules.talrotor.record.RecordActivity
import com.cf.jgpdf.modules.tabfile.FileFragment
import app.stats.MainEvent

/**
 * 打开记录页面点击
 */
class RecordStartClickListener(private val fragment: FileFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // requireActivity throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        val intent = Intent(activity, RecordActivity::class.java)
        intent.putExtra("extra_from_src", 1)
        activity.startActivity(intent)
        // Tracked only after startActivity has been called.
        MainEvent.track(2, 4, 0)
    }
}
