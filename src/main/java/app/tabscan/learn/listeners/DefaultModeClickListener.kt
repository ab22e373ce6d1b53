package app.tabscan.learn.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.jgpdf.modules.tabscan.learn.LearnFragment

class DefaultModeClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // No mode given, so the fragment uses its default mode
        LearnFragment.openPhotoGraphWithDefault(fragment)
        // Default-mode tap is tracked with its own value, separate from the named-mode buttons'
        // values.
        MainEvent.instance.track(
            1,
            37,
            0)
    }
}
