package app.tabscan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.tabscan.life.LifeFragment

class DefaultModeClickListener(private val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // No mode given, so the fragment uses its default mode
        LifeFragment.openPhotoGraphWithDefault(fragment)
        // Tracked after the default-mode launch, like the learn tab's default listener but with
        // its own value.
        MainEvent.instance.track(
            1,
            17,
            0)
    }
}
