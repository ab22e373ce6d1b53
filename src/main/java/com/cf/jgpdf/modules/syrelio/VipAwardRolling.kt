/*
 * Cycles a TextView through the texts list while the lifecycle owner is resumed, sliding each old
 * text up and out and the next one in from below. onResume restarts from the first entry and
 * onStop cancels pending rolls, so texts should be set before the owner resumes. The view is held
 * weakly, so this observer does not keep it alive.
 */
package com.cf.jgpdf.modules.syrelio

import android.animation.ObjectAnimator
import android.os.Handler
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.common.ui.helper.AnimatorEndListener
import java.lang.ref.WeakReference

class VipAwardRolling(textView: TextView) : LifecycleObserver {

    /**
     * Index of the entry to show after currentText.
     */
    private var index = 0
    var texts: List<CharSequence> = emptyList()
    private val handler = Handler()
    private var currentText: CharSequence = ""
    private val textViewRef = WeakReference(textView)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        startRoll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handler.removeCallbacks(rollRunnable)
        index = 0
    }

    private fun startRoll() {
        handler.removeCallbacks(rollRunnable)
        if (texts.isNotEmpty()) {
            currentText = texts[0]
            index = 1
            handler.post(rollRunnable)
        }
    }

    private val rollRunnable: Runnable = object : Runnable {
        override fun run() {
            val text = currentText
            val textView = textViewRef.get()
            if (textView != null) {
                // Slide the old text out upwards, then slide the new text in from below
                val anim = ObjectAnimator.ofFloat(textView, "translationY", 0f, -100f).apply {
                    duration = 300
                }
                anim.start()
                anim.addListener(AnimatorEndListener{
                    textView.text = text
                    val anim = ObjectAnimator.ofFloat(textView, "translationY", 100f, 0f).apply {
                        duration = 400
                    }
                    anim.start()
                })
            } else {
                handler.removeCallbacks(this)
                index = 0
            }

            // Advances with wraparound: with three texts the shown order is 0, 1, 2; then index
            // reaches 3, resets to 0, and entry 0 shows again.
            currentText = if (index >= texts.size) {
                index = 0
                texts[(index++)]
            } else {
                texts[(index++)]
            }

            // Schedules the next roll after 2800 ms, which is longer than the 700 ms the two
            // animations take together.
            handler.postDelayed(this, 2800)
        }
    }
}
