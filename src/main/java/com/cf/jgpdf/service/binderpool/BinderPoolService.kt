package com.cf.jgpdf.service.binderpool

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.binderpool.client.BinderPoolBinder
import app.util.Logger

/**
 * Hosts the binder pool in the worker process (":worker" in the manifest). The worker starts it
 * (AppProcessWork) and the main process binds to it (BinderPoolConnector); every bind gets the
 * same [BinderPoolBinder].
 */
class BinderPoolService : Service() {

    companion object {
        /**
         * True from onCreate to onDestroy, so the worker starts the service only once.
         */
        @Volatile
        @JvmStatic
        var isRunning = false
    }

    private val binderPool = BinderPoolBinder()

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        Logger.info("BinderPoolService", "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Stays up so the pool is there whenever the main process binds.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        return binderPool
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }
}
