/*
 * On click, opens the work fragment's photo capture in brainstorming mode, then tracks a MainEvent
 * with this listener's own code triple.
 */
package app.tabscan.picker

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.work.WorkFragment

/**
 * Brainstorm模式点击监听器
 */
class BrainstormModeClickListener(
    private val fragment: WorkFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        WorkFragment.launchPhotoGraph(fragment, Mode.PictureMode.BRAINSTORMING)
        MainEvent.track(1, 26, 0)
    }
}
