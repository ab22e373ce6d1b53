/*
 * Sends each click to HotFragmentNew to start TRANSLATE capture, then logs MainEvent.track(1, 50,
 * 0), and an exception from the start call skips logging.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewTranslateClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.TRANSLATE)
        MainEvent.track(1, 50, 0)
    }
}
