/*
 * Opens the life fragment's photo capture in ID-card mode when tapped, then records a tracking
 * event.
 */
package app.tabscan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.life.LifeFragment

class IdCardClickListener(private val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LifeFragment.openPhotoGraphFrom(fragment, Mode.PictureMode.ID_CARD)
        // This runs only if the capture call returns without throwing.
        MainEvent.instance.track(
            1,
            11,
            0)
    }
}
