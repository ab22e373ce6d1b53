/*
 * Copies each observed title string into the fragment's main title view; null leaves the view
 * showing no text.
 */
package app.tabfile.listeners

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.tabfile.FileFragment

/**
 * 主标题的监听，监听标题
 */
class MainTitleObserver(private val fragment: FileFragment) : Observer<String?> {

    override fun onChanged(t: String?) {
        fragment.binding.tabFileMainTitle.text = t
    }
}
