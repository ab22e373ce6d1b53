/*
 * Launches TalroTorActivity from the HotFragment's host activity instead of a capture mode, then
 * tracks (1, 42, 0); requireActivity throws if the fragment is detached, which skips tracking.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

/**
 * 扫描热点-文档
 */
class HotTalroTorClickListener(private val fragment: HotFragment): View.OnClickListener{
    override fun onClick(v: View?) {

        fragment.requireActivity().let {
            TalroTorActivity.launch(it)
        }

        MainEvent.track(1, 42, 0)

    }
}
