/*
 * On click, opens the work fragment's photo capture in business license mode, then tracks a
 * MainEvent with this listener's own code triple.
 */
package app.tabscan.picker

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.work.WorkFragment

/**
 * Business License模式点击监听器
 */
class BusinessLicenseModeClickListener(
    private val fragment: WorkFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        WorkFragment.launchPhotoGraph(fragment, Mode.PictureMode.BUSINESS_LICENSE)
        MainEvent.track(1, 21, 0)
    }
}
