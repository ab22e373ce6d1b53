/*
 * Start-up hooks for the main process, run through the AppLauncher lifecycle. onCreate starts a
 * repeating cloud-config timer task and sends an OcpaReport. asynInit configures and starts the
 * QbSdk browser core, connects the binder pool and installs the LazyFactory error logger. It then
 * tells SplashActivity on the main thread that async init is done, before starting login, a step
 * report and the scanner.
 */
package com.cf.jgpdf.main

import android.app.Application
import android.content.Context
import app.mellazo.CloudIndexTask
import app.report.app.AppStepReport
import app.binderpool.client.BinderPoolConnector
import app.reader.TbsDownloadListener
import app.reader.TbsPreInitCallback
import app.startup.AppLauncher
import app.startup.RxErrorLogger
import com.cf.jgpdf.ocpa.OcpaReport
import com.cf.jgpdf.user.UserBehavior
import com.cf.scan.core.Scanner
import com.tencent.smtt.sdk.QbSdk
import app.base.task.TaskExecutor
import app.common.lazy.LazyFactory
import java.util.Timer

class AppProcessMain(application: Application) : AppLauncher(application) {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        // The result is ignored, so the timer and report below run whatever it returns.
        isMainProcess()

        //定时更新云配置
        Timer().schedule(CloudIndexTask(), 0, 30 * 60 * 1000)

        OcpaReport.report(1)
    }

    override fun initProcess() {
        super.initProcess()
    }

    override fun asynInit() {
        super.asynInit()
        val context = context
        // x5内核初始化支持项
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.setDownloadWithoutWifi(true)
        // The settings map and the download listener are applied before initX5Environment, so both
        // are already set when the environment starts.
        QbSdk.initTbsSettings(map)
        QbSdk.setTbsListener(TbsDownloadListener())
        QbSdk.initX5Environment(
            context,
            TbsPreInitCallback(context)
        )
        // The connector gets the application context before connectBinderPool is called.
        BinderPoolConnector.mContext = context.applicationContext
        BinderPoolConnector.connectBinderPool()
        LazyFactory.errorLogger = RxErrorLogger.instance
        // The flag is set on the main thread even when no SplashActivity instance exists; in that
        // case onInitDone is skipped.
        TaskExecutor.runOnMainThread {
            SplashActivity.isAsyncInitDone = true
            SplashActivity.instance?.onInitDone()
        }
        // Login, the step report and scanner init run on this thread after the splash notice has
        // been posted, so that notice does not wait for them.
        UserBehavior.getInstance().login2(null)
        AppStepReport.reportStartupStep(7, false)
        Scanner.initScanner()
    }

    override fun onPostStart() {
    }
}
