/*
 * Accumulates app time since launch and since the day began, in milliseconds, from
 * elapsed-realtime deltas. tick adds time only while running is true.
 */
package app.report.app

import android.os.SystemClock

object AppTimeTracker {
    var lifeTimeMs = 0
    var dayTimeMs = 0
    var running = false
    var currentDay: String? = null
    var lastElapsedTime: Long = 0
    val tracker: Ticker = Ticker()

    class Ticker {

        fun tick() {
            if (AppTimeTracker.running) {
                val curElapsedTime = SystemClock.elapsedRealtime()
                AppTimeTracker.lifeTimeMs += (curElapsedTime - AppTimeTracker.lastElapsedTime).toInt()
                AppTimeTracker.dayTimeMs += (curElapsedTime - AppTimeTracker.lastElapsedTime).toInt()
                // Moving the baseline forward stops the next tick from counting the same interval
                // twice.
                AppTimeTracker.lastElapsedTime = curElapsedTime
            }
        }

    }


}
