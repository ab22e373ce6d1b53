/*
 * Launches TalroTorActivity from the life fragment's host activity when tapped, then records a
 * tracking event.
 */
package app.tabscan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.tabscan.life.LifeFragment

class TalroTorClickListener(private val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // requireActivity throws if the fragment is not attached, and then no event is tracked.
        TalroTorActivity.launch(fragment.requireActivity())
        MainEvent.instance.track(
            1,
            6,
            0)
    }
}
