// Stands for Tencent X5/TBS (com.tencent.smtt.sdk), the document and web renderer whose core is
// downloaded onto Android devices only. Plain stand-in: the core counts as installed (TbsReaderView
// here is the reader), so initX5Environment answers onCoreInitFinished() and onViewInitFinished(true).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private static final Map<String, Object> settings = new HashMap<>();

    private static volatile boolean downloadWithoutWifi;

    static volatile TbsListener tbsListener;

    private static volatile boolean coreInited;

    public static void setDownloadWithoutWifi(boolean enable) {
        downloadWithoutWifi = enable;
    }

    public static boolean isDownloadWithoutWifi() {
        return downloadWithoutWifi;
    }

    public static void initTbsSettings(Map<String, Object> map) {
        synchronized (settings) {
            if (map != null) {
                settings.putAll(map);
            }
        }
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    /** Answers on the main thread, as the SDK does: the core and the X5 view are initialised. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            coreInited = true;
            if (callback == null) {
                return;
            }
            callback.onCoreInitFinished();
            callback.onViewInitFinished(true);
        });
    }

    public static boolean isTbsCoreInited() {
        return coreInited;
    }

    /** Forgets the settings, as the SDK's reset forgets its downloaded core. */
    public static void reset(Context context) {
        synchronized (settings) {
            settings.clear();
        }
        downloadWithoutWifi = false;
        coreInited = false;
    }
}
