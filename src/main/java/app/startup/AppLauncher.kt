/*
 * Holds the startup work an Application hands to each process: OAID setup in attachBaseContext,
 * crash reporting, infoc reporting and WebView limits in initProcess, and launch counting, version
 * history and clock setup in initStartStats. Most steps run only when the launcher is an
 * AppProcessMain or AppProcessWork instance. Bugly upgrade checks are further limited to
 * AppProcessMain. Key-value writes happen only in the process ProcessUtil reports as main.
 * initProcess replaces context with the application context, and state is shared through static
 * holders such as AppState, Clock, InfocClient and InfocReporter.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ConditionVariable
import android.webkit.WebView
import androidx.annotation.CallSuper
import app.appstate.AppState
import app.cloud.api.CloudAPIBuilder
import app.config.AppConfigLoader
import app.identifier.OaidListener
import app.startup.infoc.InfocConfigImpl
import app.util.Clock
import base.storage.KeyValueStore
import base.util.TimeManager
import com.bun.miitmdid.core.JLibrary
import com.bun.miitmdid.core.MdidSdkHelper
import com.cf.baselib.util.ProcessUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.main.AppProcessMain
import com.cf.jgpdf.main.AppProcessWork
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.report.startup.StartupReport
import com.cm.base.infoc.base.InfocService
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import infoc.bridge.InfocBridge
import infoc.core.InfocClient
import app.infoc.report.InfocReporter
import infoc.core.service.InfocServiceConnection
import infoc.data.PublicData
import io.reactivex.schedulers.Schedulers

/**
 * 负责处理Application
 */
open class AppLauncher(@JvmField var application: Application) {

    /**
     * Starts as the Application itself; initProcess swaps in its application context before the
     * Bugly and infoc setup use it.
     */
    @JvmField
    var context: Context = application

    @CallSuper
    open fun attachBaseContext(base: Context) {

        try {
            // OAID setup runs only while nothing is stored under imei_over_10; any exception from
            // the lookup or SDK init is swallowed so startup continues.
            if(KeyValueStore.getDefault().getString("imei_over_10", "").isBlank()){
                val version = Build.VERSION.SDK_INT
                // Limited to Android Q and later, or to a P preview build.
                if (version >= Build.VERSION_CODES.Q
                        || version == Build.VERSION_CODES.P && Build.VERSION.PREVIEW_SDK_INT != 0) {

                    JLibrary.InitEntry(base)/*原生的OAID*/
                    MdidSdkHelper.InitSdk(base, true, OaidListener)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * True for both AppProcessMain and AppProcessWork instances, so the guarded startup steps run
     * in each of them; ProcessAppLauncher gets false.
     */
    fun isMainProcess(): Boolean {
        return this is AppProcessMain || this is AppProcessWork
    }

    @CallSuper
    open fun onCreate() {
        isMainProcess()
    }

    @CallSuper
    open fun initProcess() {
        context = application.applicationContext
        if (isMainProcess()) {
            AppConfigLoader.load()

            // 初始化Bugly，主进程带升级检查
            val isMainProcess = this is AppProcessMain
            // Only AppProcessMain gets Beta upgrade checks and uploads from its own process; an
            // AppProcessWork instance sets up crash reporting only, with process upload off.
            if (isMainProcess) {
                Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog
                Beta.defaultBannerId = R.mipmap.ic_launcher
                Beta.smallIconId = R.mipmap.ic_launcher
                Beta.largeIconId = R.mipmap.ic_launcher
                Beta.initDelay = 3000L
                Beta.autoCheckUpgrade = true
                Beta.enableNotification = false
                Beta.enableHotfix = false
                Beta.canAutoDownloadPatch = false
                Beta.canAutoPatch = false
                Beta.canNotifyUserRestart = false
                Bugly.setIsDevelopmentDevice(context, false)
                val strategy: BuglyStrategy = CrashReport.UserStrategy(context)
                strategy.setUploadProcess(true)
                Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy)
            } else {
                val strategy = CrashReport.UserStrategy(context)
                strategy.setUploadProcess(false)
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)
            }

            // 初始化infoc上报（多进程模式）
            InfocBridge.Env.config = InfocConfigImpl()
            val appContext = application.applicationContext
            val debug = InfocBridge.Env.isDebug()
            // Startup throws here if no InfocClient instance exists.
            if (InfocClient.getInstance() == null) {
                throw NullPointerException()
            }
            InfocClient.debugMode = debug
            val publicData = InfocBridge.Env.getPublicData(appContext)
            val isServiceProcess = InfocBridge.Env.config.isServiceProcess()
            InfocBridge.Env.log("-----------------startMultiProcessMode-------------- isServiceProcess:$isServiceProcess")
            val client = InfocClient.getInstance()
            if (appContext == null && InfocClient.debugMode) {
                throw ExceptionInInitializerError("parameter can not null")
            }
            client.multiProcessMode = true
            client.serviceProcess = isServiceProcess
            // The service process needs no binding; every other process binds InfocService, and a
            // failed bind throws only in debug mode, leaving multiProcessMode set otherwise.
            if (isServiceProcess) {
                client.multiProcessMode = true
                client.serviceProcess = true
            } else {
                val connection = InfocServiceConnection()
                InfocBridge.Env.serviceConnection = connection
                val bindService = appContext.bindService(Intent(appContext, InfocService::class.java),
                        connection, Context.BIND_AUTO_CREATE)
                InfocBridge.Env.log("bindService:$bindService")
                if (bindService) {
                    client.multiProcessMode = true
                    client.serviceProcess = false
                } else if (InfocClient.debugMode) {
                    throw ExceptionInInitializerError("bind InfocService error, please check")
                }
            }
            InfocReporter.serverUrl = if (debug) "https://203.0.113.10" else "https://report.example"
            // A failing reporter init is only printed, and PublicData.values is still set
            // afterwards.
            try {
                InfocReporter.init(application, "scanking_public", publicData, "scanking_infoc_active", "scanking_infoc_sactive")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            PublicData.values = publicData

            StartupReport.init(application)
        }

        //不让其他进程使用WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Uses ProcessUtil's check rather than isMainProcess, so on Android P and later it
            // applies to every process ProcessUtil does not report as main.
            if (!ProcessUtil.isMainProcess()) {
                WebView.setDataDirectorySuffix(ProcessUtil.currentProcessName)
                WebView.disableWebView()
            }
        }
    }

    @CallSuper
    open fun initStartStats() {
        // onPostStart runs in every process, before the guarded block below.
        onPostStart()

        if (isMainProcess()) { // 只针对 main process 和 work process.
            val globalKv = KeyValueStore("app_data")
            val startCount = globalKv.getInt("start_count", 0);
            val isMainProcess = ProcessUtil.isMainProcess()
            // Only the main process counts launches: it is enabled when the stored count was 0 and
            // writes count+1, while another process stays enabled up to 1. Example: on first
            // launch main reads 0 and gets true, then stores 1; work reads 1 and gets true; on the
            // next launch main reads 1 and gets false.
            if (isMainProcess) {
                AppState.enabled = startCount == 0
                globalKv.store.put(globalKv.fullKey("start_count"), startCount + 1)
                globalKv.commit()
            } else {
                AppState.enabled = startCount <= 1
            }
            val kv = KeyValueStore("app_data")
            val last = kv.getString("app_version_last", "")
            AppState.pendingPath = kv.getString("app_version_prev1", "")
            AppState.pendingName = kv.getString("app_version_prev2", "")

            // When the stored last version differs from the literal, history shifts one step. With
            // last A and prev1 B, pendingPath becomes A and pendingName becomes B. Only the main
            // process persists the literal as last, with A and B as prev1 and prev2, so other
            // processes repeat the shift until that commit.
            if (last != "1.0.6.005") {
                AppState.pendingName = AppState.pendingPath
                AppState.pendingPath = last
                if (ProcessUtil.isMainProcess()) {
                    kv.store.put(kv.fullKey("app_version_last"), "1.0.6.005")
                    kv.store.put(kv.fullKey("app_version_prev1"), AppState.pendingPath)
                    kv.store.put(kv.fullKey("app_version_prev2"), AppState.pendingName)
                    kv.commit()
                }
            }

            //极个别的情况使用网络时间
            Clock.useNetworkTime = AppConfigLoader.config == null
            if (Clock.useNetworkTime && Clock.serverTime == 0L) {
                val lock = ConditionVariable()
                CloudAPIBuilder.build().getSrvTime().subscribeOn(Schedulers.from(CloudExecutor.getExecutor())).doFinally(Clock.BlockReleaseAction(lock)).subscribe(Clock.SrvTimeSuccessAction, Clock.SrvTimeErrorAction)
                lock.block(2000)
            }

            // Set after the optional sync, so TimeManager gets Clock whether or not the server
            // time arrived.
            TimeManager.clock = Clock
        }
    }


    /**
     * 该方法为所有进程共同执行。
     */
    open fun onPostStart() {}

    /**
     * Work that may block (binding the binder pool, X5 init, the first login): the Application
     * runs it off the main thread after initStartStats.
     */
    @CallSuper
    open fun asynInit() {}

}
