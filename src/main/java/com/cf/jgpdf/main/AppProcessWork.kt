/*
 * Start-up hooks for the worker process; the only real work is a one-off task that asynInit
 * schedules to run five seconds later. That task checks that it is running in the
 * com.cf.jgpdf:worker process and starts BinderPoolService if its isRunning flag is false.
 */
package com.cf.jgpdf.main

import android.app.Application
import android.content.Context
import android.content.Intent
import app.startup.AppLauncher
import com.cf.baselib.util.ProcessUtil
import com.cf.jgpdf.service.binderpool.BinderPoolService
import app.base.task.TaskExecutor
import java.util.concurrent.TimeUnit

class AppProcessWork(application: Application) : AppLauncher(application) {


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        // Both paths end the same way, since nothing follows the early return.
        if (!isMainProcess()) {
            return
        }

    }

    override fun initProcess() {
        super.initProcess()
    }

    override fun asynInit() {
        super.asynInit()

        val scheduledExecutor = TaskExecutor.scheduledExecutor
        // The task runs 5000 ms later on TaskExecutor's scheduled executor, so the
        // RuntimeException below is thrown there and never reaches the caller of asynInit.
        scheduledExecutor.schedule(Runnable {
            val context = context;

            if (!ProcessUtil.isCurrentProcess("com.cf.jgpdf:worker")) {
                throw RuntimeException("only can call at work process")
            }

            // Checking isRunning first means startService is not called again while the flag shows
            // the service is up.
            if (!BinderPoolService.isRunning) {
                context.startService(Intent(context, BinderPoolService::class.java))
            }
        }, 5000, TimeUnit.MILLISECONDS)
    }
}
