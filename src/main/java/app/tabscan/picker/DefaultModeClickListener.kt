/*
 * On click, opens the work fragment's photo capture without passing any mode, then tracks a
 * MainEvent with its own code triple.
 */
package app.tabscan.picker

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.tabscan.work.WorkFragment

/**
 * Default模式点击监听器
 */
class DefaultModeClickListener(
    private val fragment: WorkFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        WorkFragment.launchPhotoGraph(fragment)
        MainEvent.track(1, 27, 0)
    }
}
