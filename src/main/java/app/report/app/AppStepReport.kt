/*
 * Reports one startup-step event with the process type, step code and tracked times, ticking the
 * tracker before each read.
 */
package app.report.app

object AppStepReport {
    var processType: Byte = 0

    fun reportStartupStep(appStep: Byte, newDayReport: Boolean) {
        StartupEvent().apply {
            put("process_type", processType)
            put("app_step", appStep)
            AppTimeTracker.tracker.tick()
            // Integer division drops the remainder, so 2500 ms is reported as 2.
            put("app_life_time", AppTimeTracker.lifeTimeMs / 1000)
            AppTimeTracker.tracker.tick()
            put("app_day_time", AppTimeTracker.dayTimeMs / 1000)
            put("new_day_report", if (newDayReport) 1 else 0)
        }.report()
    }

}
