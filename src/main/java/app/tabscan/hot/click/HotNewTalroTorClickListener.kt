/*
 * Opens TalroTorActivity from the fragment's activity instead of calling startPhotoGraph;
 * requireActivity throws if HotFragmentNew is detached, which also skips MainEvent.track(1, 42,
 * 0).
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewTalroTorClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().let { TalroTorActivity.launch(it) }
        MainEvent.track(1, 42, 0)
    }
}
