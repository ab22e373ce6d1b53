/*
 * Android service that exposes the reporting SDK over IInfocService: onCreate builds one
 * InfocBinder, and onBind returns that same binder to every client. Each binder call forwards to a
 * shared singleton, SdkHost, TaskResult or NetworkChecker. The network check uses the application
 * context taken from SdkHost.
 */
package com.cm.base.infoc.base;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;

import app.infoc.report.core.NetworkChecker;
import app.infoc.report.SdkHost;
import app.infoc.report.core.TaskResult;
import app.infoc.report.core.service.IInfocService;

public class InfocService extends Service {
    public InfocBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.binder = new InfocBinder();
    }

    public final class InfocBinder extends IInfocService.Stub {
        public InfocBinder() {
        }

        @Override
        public boolean isConnected() {
            return NetworkChecker.isConnected(SdkHost.getInstance().context.getApplicationContext());
        }

        @Override
        public void flush() {
            TaskResult.getInstance().flush();
        }

        @Override
        public int insert(ContentValues contentValues) {
            return SdkHost.getInstance().insert(contentValues);
        }

        @Override
        public String getSessionId() {
            SdkHost sdkHost = SdkHost.getInstance();
            // init() runs on every request, before sessionId is read.
            sdkHost.init();
            return sdkHost.sessionId;
        }
    }
}
