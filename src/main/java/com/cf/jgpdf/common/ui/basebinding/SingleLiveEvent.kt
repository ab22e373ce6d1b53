package com.cf.jgpdf.common.ui.basebinding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events (a toast, a dialog, a screen to open): each value set after an
 * observer registered reaches that observer once. A value set before is not replayed, so an
 * observer registered again after a configuration change does not see an old event a second time.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Counts the values set; each observer delivers only values newer than the last it saw.
     */
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, EventObserver<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // LiveData removes the wrapper itself when its owner is destroyed.
            if (observer is EventObserver<*>) {
                wrappers.remove(observer.observer)
            }
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /**
     * Sends the event without a value.
     */
    @MainThread
    fun call() {
        value = null
    }

    private fun wrap(observer: Observer<in T>): EventObserver<T> {
        val wrapper = EventObserver(this, observer, version)
        wrappers[observer] = wrapper
        return wrapper
    }

    private class EventObserver<T>(
        private val event: SingleLiveEvent<T>,
        val observer: Observer<in T>,
        private var seenVersion: Int
    ) : Observer<T> {
        override fun onChanged(value: T) {
            if (seenVersion < event.version) {
                seenVersion = event.version
                observer.onChanged(value)
            }
        }
    }
}
