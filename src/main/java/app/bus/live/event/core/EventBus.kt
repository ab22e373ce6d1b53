package app.bus.live.event.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Named channels on LiveEventBus. A channel is only a name: every get with the same name, under
 * any of the bus names (LiveEvents, LiveBus, MessageHub), reaches the same LiveEventBus event.
 */
object EventBus {

    /**
     * Names that had a sticky post. Observers that register on them later still get the last
     * value; on other names an observer only sees values posted after it registered.
     */
    private val stickyNames: MutableSet<String> =
        Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    /**
     * For posts whose value type does not matter to the caller.
     */
    @JvmStatic
    fun get(name: String): Channel<Any?> = Channel(name)

    @JvmStatic
    @JvmName("getOf")
    fun <T> get(name: String): Channel<T> = Channel(name)

    @JvmStatic
    fun <T> get(name: String, type: Class<T>): Channel<T> = Channel(name)

    @JvmStatic
    fun <T> getTyped(name: String, type: Class<T>): Channel<T> = Channel(name)

    class Channel<T> internal constructor(val name: String) {

        private val observable: Observable<Any?> = LiveEventBus.get(name)

        /**
         * Delivered on the main thread, from whichever thread it is posted.
         */
        fun post(value: T) {
            observable.post(value)
        }

        /**
         * Like post, and observers that register on this name afterwards get the value too.
         */
        fun postSticky(value: T) {
            stickyNames.add(name)
            observable.post(value)
        }

        fun postDelay(value: T, delayMs: Long) {
            observable.postDelay(value, delayMs)
        }

        /**
         * Bound to the owner's lifecycle: delivery stops when the owner is destroyed.
         */
        fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            if (stickyNames.contains(name)) {
                observable.observeSticky(owner, cast(observer))
            } else {
                observable.observe(owner, cast(observer))
            }
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            observable.observeSticky(owner, cast(observer))
        }

        fun subscribe(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

        fun observeForever(observer: Observer<in T>) {
            if (stickyNames.contains(name)) {
                observable.observeStickyForever(cast(observer))
            } else {
                observable.observeForever(cast(observer))
            }
        }

        fun removeObserver(observer: Observer<in T>) {
            observable.removeObserver(cast(observer))
        }

        @Suppress("UNCHECKED_CAST")
        private fun cast(observer: Observer<in T>): Observer<Any?> = observer as Observer<Any?>
    }
}
