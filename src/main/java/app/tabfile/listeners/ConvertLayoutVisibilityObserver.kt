/*
 * Shows the file conversion entry layout when the observed flag is true and removes it from layout
 * when false.
 */
package app.tabfile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * 文件格式转换入口控制
 */
class ConvertLayoutVisibilityObserver(private val fragment: FileFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        // Expects a non-null value.
        val visibility = if (t!!) View.VISIBLE else View.GONE
        fragment.binding.tabFileLayoutConvertFile.visibility = visibility
    }
}
