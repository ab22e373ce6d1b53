package com.eventbus.live.core.channel

import app.bus.live.event.core.EventBus

/**
 * Typed channels of the app's EventBus.
 */
object LiveBus {

    @JvmStatic
    fun <T> get(name: String, type: Class<T>): EventBus.Channel<T> = EventBus.get(name, type)
}
