package app.lib.event.live.bus

import app.bus.live.event.core.EventBus

/**
 * Typed channels of the app's EventBus, for subscribe-style callers.
 */
object MessageHub {

    @JvmStatic
    fun <T> channel(name: String, type: Class<T>): EventBus.Channel<T> = EventBus.get(name, type)
}
