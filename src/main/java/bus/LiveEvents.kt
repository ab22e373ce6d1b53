package bus

import app.bus.live.event.core.EventBus

/**
 * Typed channels of the app's EventBus.
 */
object LiveEvents {

    @JvmStatic
    fun <T> get(name: String, type: Class<T>): EventBus.Channel<T> = EventBus.get(name, type)
}
