/*
 * Launches TalroTorActivity from the learn fragment's host activity when tapped, then records a
 * tracking event.
 */
package app.tabscan.learn.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.tabscan.learn.LearnFragment

class TalroTorClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireActivity throws if the fragment is not attached, and then no event is tracked.
        TalroTorActivity.launch(fragment.requireActivity())
        MainEvent.instance.track(
            1,
            6,
            0)
    }
}
