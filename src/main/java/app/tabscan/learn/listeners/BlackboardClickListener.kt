/*
 * Opens the learn fragment's photo capture in blackboard mode when tapped, then records a tracking
 * event.
 */
package app.tabscan.learn.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.learn.LearnFragment

class BlackboardClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LearnFragment.openPhotoGraphFrom(fragment, Mode.PictureMode.BLACKBOARD)
        // This runs only if the capture call returns without throwing.
        MainEvent.instance.track(
            1,
            33,
            0)
    }
}
