/*
 * Switches the file tab header between back button and title as the observed Int changes: 1 shows
 * the back button and hides the title, and 0 does the reverse.
 */
package app.tabfile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * 后退键的显示状态监听
 *
 * 状态为 1 时显示后退图标，为 0 时显示标题
 */
class BackButtonVisibilityObserver(private val fragment: FileFragment) : Observer<Int?> {

    override fun onChanged(t: Int?) {
        // Any other value, null included, leaves both views as they are.
        when (t) {
            1 -> {
                fragment.binding.tabFileBackBtn.visibility = View.VISIBLE
                fragment.binding.tabFileTitle.visibility = View.GONE
            }

            0 -> {
                fragment.binding.tabFileBackBtn.visibility = View.GONE
                fragment.binding.tabFileTitle.visibility = View.VISIBLE
            }
        }
    }
}
