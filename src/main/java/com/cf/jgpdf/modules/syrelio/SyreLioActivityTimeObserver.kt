/*
 * Runs a countdown tied to the activity lifecycle and shows it as six single-digit TextViews. A
 * new value of countdownTime from the view model sets the remaining seconds and posts a tick right
 * away. Each tick takes off one second and reschedules itself through resume until it reaches
 * zero. ON_STOP removes the pending tick and records the time, and ON_RESUME subtracts the whole
 * seconds spent stopped before it reschedules.
 */
package com.cf.jgpdf.modules.syrelio

import android.os.Handler
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.cf.jgpdf.databinding.SyreLioPresentActivityBinding
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioPresentViewModel

/**
 * @description 免费赠送Activity生命周期观察者，处理倒计时的逻辑
 */
class SyreLioActivityTimeObserver(
    private val binding: SyreLioPresentActivityBinding,
    private val viewModel: SyreLioPresentViewModel
) :
    LifecycleObserver {

    /**
     * cts holds the remaining seconds. stoppedAt holds the elapsedRealtime of the last stop, where
     * 0 means nothing needs catching up.
     */
    private var cts = 0L
    private var stoppedAt = 0L
    private val handler = Handler()
    /**
     * Tick trace for cts = 3661: next is 3660, so resume posts the next tick in 1s. The display
     * then shows hh 1, mm 1, ss 0, that is 01:01:00. Once cts is 0, next becomes -1, so stop runs
     * and cts stays at 0.
     */
    private val task = Runnable {
        val next = cts - 1
        if (next > 0) resume() else stop()
        if (next >= 0) {
            cts = next
        }
        // 时间闹钟
        val hh = (cts / (60 * 60f)).toInt()
        val mm = ((cts % (60 * 60)) / 60f).toInt()
        val ss = cts % 60
        binding.syreLioTvTimeH0.text = (hh / 10f).toInt().toString()
        binding.syreLioTvTimeH1.text = (hh % 10).toString()
        binding.syreLioTvTimeM0.text = (mm / 10f).toInt().toString()
        binding.syreLioTvTimeM1.text = (mm % 10).toString()
        binding.syreLioTvTimeS0.text = (ss / 10f).toInt().toString()
        binding.syreLioTvTimeS1.text = (ss % 10).toString()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    private fun onCreate(s: LifecycleOwner) {
        // Zero or negative values clamp to 0. The immediate post runs one tick at once, so a value
        // of 10 is first shown as 9.
        viewModel.countdownTime.observe(s, Observer {
            cts =
                if (it > 0) {
                    it
                } else {
                    0
                }
            // Clears any earlier stop time so that a later resume does not subtract time that
            // passed before the new countdown value arrived.
            stoppedAt = 0L
            with(handler) {
                removeCallbacks(task)
                post(task)
            }
        })
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    private fun resume() {
        if (stoppedAt > 0) {
            // For example, with cts = 100 and 30.5s spent stopped, the integer division removes
            // 30, giving 70. maxOf keeps the result from going below 0.
            cts = maxOf(0L, cts - (SystemClock.elapsedRealtime() - stoppedAt) / 1000)
            stoppedAt = 0L
        }
        with(handler) {
            removeCallbacks(task)
            postDelayed(task, 1000)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    private fun stop() {
        stoppedAt = SystemClock.elapsedRealtime()
        with(handler) {
            removeCallbacks(task)
        }
    }
}
