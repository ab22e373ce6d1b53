/*
 * A LiveData observer that casts each emitted value to a nullable String and shows it in the
 * settings screen's cache size text.
 */
package app.setting

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.setting.SettingActivity

class CacheSizeObserver(
    private val activity: SettingActivity
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val cacheSize = t as String?
        activity.binding.cacheSizeText.text = cacheSize
    }
}
