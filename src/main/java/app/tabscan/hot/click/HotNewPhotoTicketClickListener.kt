/*
 * A click requests PHOTO_MOVIE_TICKET capture from HotFragmentNew, then calls MainEvent.track(1,
 * 44, 0), and the mode is fixed for each listener instance.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew

class HotNewPhotoTicketClickListener(
    private val fragment: HotFragmentNew
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.PHOTO_MOVIE_TICKET)
        MainEvent.track(1, 44, 0)
    }
}
