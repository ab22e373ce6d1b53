// Stands for Tencent X5/TBS (com.tencent.smtt.sdk; stand-in, see QbSdk.java): the core downloader.
// No core is offered for this host, so nothing needs downloading; startDownload reports a failed
// download and install to the listener set by QbSdk.setTbsListener.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {

    /** The error code a download ends with when no core exists for the platform. */
    public static final int DOWNLOAD_NO_CORE_FOR_PLATFORM = 110;

    public static boolean needDownload(Context context, boolean isOversea) {
        return false;
    }

    public static boolean isDownloading() {
        return false;
    }

    public static void startDownload(Context context) {
        TbsListener listener = QbSdk.tbsListener;
        if (listener != null) {
            listener.onDownloadFinish(DOWNLOAD_NO_CORE_FOR_PLATFORM);
            listener.onInstallFinish(DOWNLOAD_NO_CORE_FOR_PLATFORM);
        }
    }
}
