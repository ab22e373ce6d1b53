/*
 * Click handler for the home camera button: opens PhotoGraphActivity for file scanning, marked as
 * coming from the home tab, then reports MainEvent module 1, action 5.
 */
package app.home.tabs

import android.app.Activity
import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity

class ScanButtonListener(private val homeTabs: HomeTabController) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = homeTabs.mainBinding.homeFragContainer.context
        PhotoGraphActivity.startTakePicture(
            context as Activity,
            Mode.PictureMode.FILE_SCAN, Mode.PictureFrom.HOME_TAB
        )

        MainEvent.report(1, 5, 0)
    }
}
