/*
 * Asks HotFragment to start PHOTO_MOVIE_TICKET capture whenever clicked, then calls
 * MainEvent.track(1, 44, 0), so tracking depends on the start call returning.
 */
package app.tabscan.hot.click

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.hot.HotFragment

class HotPhotoTicketClickListener(private val fragment: HotFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.PHOTO_MOVIE_TICKET)
        MainEvent.track(1, 44, 0)
    }
}
