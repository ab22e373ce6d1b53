/*
 * Opens the life fragment's photo capture in account-book mode when tapped, then records a
 * tracking event.
 */
package app.tabscan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.tabscan.life.LifeFragment

class AccountBookClickListener(private val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        LifeFragment.openPhotoGraphFrom(fragment, Mode.PictureMode.ACCOUNT_BOOK)
        // This runs only if the capture call returns without throwing.
        MainEvent.instance.track(
            1,
            13,
            0)
    }
}
