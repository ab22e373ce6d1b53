package busconfig

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Config

/**
 * The settings of the one LiveEventBus that every bus name of the app posts through.
 */
class BusConfig private constructor() {

    val store: Config?
        get() = LiveEventBus.config()

    /**
     * When true, lifecycle-bound observers also get values while their owner is paused or
     * stopped, not only while it is started.
     */
    var alwaysActive: Boolean = false
        set(value) {
            field = value
            LiveEventBus.config().lifecycleObserverAlwaysActive(value)
        }

    object Holder {
        @JvmStatic
        val instance = BusConfig()
    }
}
