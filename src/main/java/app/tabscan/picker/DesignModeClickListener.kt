/*
 * On click, opens the work fragment's photo capture in design mode, then tracks a MainEvent with
 * this listener's own code triple.
 */
package app.tabscan.picker

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.work.WorkFragment

/**
 * Design模式点击监听器
 */
class DesignModeClickListener(
    private val fragment: WorkFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        WorkFragment.launchPhotoGraph(fragment, Mode.PictureMode.DESIGN)
        MainEvent.track(1, 25, 0)
    }
}
