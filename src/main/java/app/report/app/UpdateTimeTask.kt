/*
 * Starts a new day: ticks pending time in, zeroes day time and stores the date.
 */
package app.report.app

import app.util.Clock

object UpdateTimeTask : Runnable {
    override fun run() {
        AppTimeTracker.tracker.tick()
        AppTimeTracker.dayTimeMs = 0
        AppTimeTracker.currentDay = Clock.IdGenerator.format("yyyy-MM-dd")
    }

}
