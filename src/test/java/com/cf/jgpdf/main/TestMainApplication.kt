package com.cf.jgpdf.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Process
import android.print.IPrintManager
import app.binderpool.client.BinderPoolConnector
import base.storage.KeyValueStore
import com.cf.jgpdf.driver.HostPhone
import com.cf.jgpdf.service.binderpool.BinderPoolService
import com.cf.stubserver.StubServer
import com.cm.base.infoc.base.InfocService
import com.tencent.bugly.beta.Beta
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.Files

/**
 * The app's own Application as the tests and the start command run it (Robolectric takes Test<Name>
 * in the Application's package in its place). Robolectric is one
 * process, so the services of the worker process are bound here as Android would bind them; the
 * server replacement answers the cloud calls (started once per JVM, as this JVM's proxy, its state in
 * the folder that -Dstub.server.dir names, else a new temporary one), and the app's own test-server
 * switch is on.
 */
open class TestMainApplication : MainApplication() {

    companion object {
        @JvmStatic
        var server: StubServer? = null

        /**
         * Starts the server replacement with its state in [dir], unless one runs already. It serves
         * a copy of the assets, which a test may change.
         */
        private fun startServer(dir: File): StubServer {
            return server ?: StubServer.start(dir, copyOfAssets()).also {
                it.installAsProxy()
                server = it
            }
        }

        private fun copyOfAssets(): File {
            val served = Files.createTempDirectory("served").toFile()
            File("src/main/assets").listFiles()!!.filter { it.isFile }.forEach { it.copyTo(File(served, it.name)) }
            return served
        }
    }

    override fun onCreate() {
        // Robolectric keeps one class loader for all tests, so the start's statics begin as in a new
        // process, and a binder-pool wait left by an earlier test (whose main looper is gone) is let go
        SplashActivity.isAsyncInitDone = false
        SplashActivity.instance = null
        BinderPoolConnector.connectedSignal?.open()
        startServer(System.getProperty("stub.server.dir")?.let(::File) ?: Files.createTempDirectory("stub-server").toFile())
        KeyValueStore.getInstance().run {
            put("cf_app_config", "{\"enableTestServer\":true}")
            commit()
        }
        // the phone has a back camera
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // its gallery, its camera app and the other apps that share files with this one
        HostPhone.install()
        // the phone prints: its print service is there, and ShadowPrintManager plays the print spooler
        shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_PRINTING, true)
        ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager::class.java, ReflectionHelpers.createNullProxy(IPrintManager::class.java))
        bindInThisProcess(BinderPoolService::class.java)
        bindInThisProcess(InfocService::class.java)
        // Bugly names a process by /proc/<pid>/cmdline, which this host's pid (0) lacks, and then by the
        // pid; Beta (the upgrade check) starts only in the process of the name it is given, here the main one
        Beta.initProcessName = Process.myPid().toString()
        super.onCreate()
    }

    private fun bindInThisProcess(service: Class<out android.app.Service>) {
        val intent = Intent(this, service)
        val binder = Robolectric.buildService(service, intent).create().get().onBind(intent)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(this, service), binder)
    }
}
