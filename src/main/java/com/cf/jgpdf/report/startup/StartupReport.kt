package com.cf.jgpdf.report.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import app.report.app.AppStepReport
import app.report.app.AppTimeTracker
import app.report.app.UpdateTimeTask
import app.util.Clock
import com.cf.baselib.util.ProcessUtil

/**
 * Start statistics of a process: which process reports (AppStepReport.processType), the
 * process-started step, and the app's foreground time (AppTimeTracker), counted while any of
 * its activities is started and reset when the day changes, with a new-day step report.
 */
object StartupReport {

    const val PROCESS_MAIN: Byte = 1
    const val PROCESS_WORK: Byte = 2
    const val PROCESS_OTHER: Byte = 3

    /** The process has started (initProcess). */
    const val STEP_PROCESS_START: Byte = 1

    /** The app came to the foreground. */
    const val STEP_FOREGROUND: Byte = 2

    /** The app went to the background. */
    const val STEP_BACKGROUND: Byte = 3

    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) {
            return
        }
        initialized = true
        val packageName = application.packageName
        AppStepReport.processType = when {
            ProcessUtil.isCurrentProcess(packageName) -> PROCESS_MAIN
            ProcessUtil.isCurrentProcess("$packageName:worker") -> PROCESS_WORK
            else -> PROCESS_OTHER
        }
        AppTimeTracker.currentDay = today()
        // Only the main process shows activities, so only it counts foreground time.
        if (AppStepReport.processType == PROCESS_MAIN) {
            application.registerActivityLifecycleCallbacks(ForegroundTracker)
        }
        AppStepReport.reportStartupStep(STEP_PROCESS_START, false)
    }

    private fun today(): String = Clock.IdGenerator.format("yyyy-MM-dd")

    private object ForegroundTracker : Application.ActivityLifecycleCallbacks {

        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            started++
            if (started != 1) {
                return
            }
            AppTimeTracker.lastElapsedTime = SystemClock.elapsedRealtime()
            AppTimeTracker.running = true
            val newDay = today() != AppTimeTracker.currentDay
            if (newDay) {
                // Counts up to now, then starts the new day's counter.
                UpdateTimeTask.run()
            }
            AppStepReport.reportStartupStep(STEP_FOREGROUND, newDay)
        }

        override fun onActivityStopped(activity: Activity) {
            if (started == 0) {
                return
            }
            started--
            if (started == 0) {
                AppStepReport.reportStartupStep(STEP_BACKGROUND, false)
                AppTimeTracker.running = false
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
