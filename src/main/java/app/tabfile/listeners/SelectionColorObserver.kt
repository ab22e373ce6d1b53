/*
 * Colors the explorer's main title black when the observed flag is true and gray when it is false.
 */
package app.tabfile.listeners

import android.os.Build
import androidx.lifecycle.Observer
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.tabfile.FileExplorerActivity

/**
 * 选中状态颜色变化监听
 */
class SelectionColorObserver(private val activity: FileExplorerActivity) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // Expects a non-null value.
        val color = if (t!!) R.color.tab_file_color_black else R.color.tab_file_color_gray
        // On API 23 and up, the overload that takes a theme is used with no theme; older versions
        // use the single-argument getColor.
        val finalColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.resources.getColor(color, null)
        } else {
            activity.resources.getColor(color)
        }
        activity.binding.mainTitle.setTextColor(finalColor)
    }
}
