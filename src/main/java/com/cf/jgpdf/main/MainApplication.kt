package com.cf.jgpdf.main

import android.app.Application
import android.content.Context
import app.base.task.TaskExecutor
import app.startup.AppLauncher
import app.startup.ProcessAppLauncher
import app.util.AppContextHolder
import com.cf.baselib.util.ProcessUtil

/**
 * Picks the launcher of this process by its name (main, worker, or any other) and drives it:
 * attachBaseContext, onCreate, initProcess, initStartStats, then asynInit off the main thread.
 */
open class MainApplication : Application() {

    private lateinit var launcher: AppLauncher

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContextHolder.init(this)
        launcher = when {
            ProcessUtil.isCurrentProcess(packageName) -> AppProcessMain(this)
            ProcessUtil.isCurrentProcess("$packageName:worker") -> AppProcessWork(this)
            else -> ProcessAppLauncher(this)
        }
        launcher.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        launcher.onCreate()
        launcher.initProcess()
        launcher.initStartStats()
        TaskExecutor.execute { launcher.asynInit() }
    }
}
