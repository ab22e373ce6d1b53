/*
 * Static front for EventBus channels keyed by name: get returns a typed channel, and post and
 * postSticky send through that channel. The companion's init throws if BusConfig has no store, and
 * otherwise marks the bus always active before first use.
 */
package app.event2

import busconfig.BusConfig
import app.bus.live.event.core.EventBus

class Events {

    companion object {

        init {
            val config = BusConfig.Holder.instance
            if (config.store == null) {
                throw NullPointerException()
            }
            config.alwaysActive = true
        }

        @JvmStatic
        fun <T> get(eventName: String): EventBus.Channel<T> {
            return EventBus.get<T>(eventName)
        }

        @JvmStatic
        fun <T> post(eventName: String, event: T) {
            EventBus.get<T>(eventName).post(event)
        }

        @JvmStatic
        fun <T> postSticky(eventName: String, event: T) {
            EventBus.get<T>(eventName).postSticky(event)
        }

    }
}
