/*
 * On click, starts TalroTorActivity from the fragment's host activity and then tracks a MainEvent;
 * requireActivity throws if the fragment is detached.
 */
package app.tabscan.picker

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.talrotor.TalroTorActivity
import com.cf.jgpdf.modules.tabscan.work.WorkFragment

/**
 * 文档转换点击监听器
 */
class TalroTorClickListener(
    private val fragment: WorkFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        TalroTorActivity.launch(fragment.requireActivity())
        MainEvent.track(1, 6, 0)
    }
}
