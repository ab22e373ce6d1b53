/*
 * Runs after a cache clear. It stores the emitted flag in the view model's clearEnabled and then
 * reloads the cache size.
 */
package app.setting.cache

import com.cf.jgpdf.modules.setting.viewmodel.SettingViewModel
import io.reactivex.functions.Consumer

class CacheClearedConsumer(private val model: SettingViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val cleared = t as Boolean
        model.clearEnabled.value = cleared
        model.loadCacheSize()
    }
}
