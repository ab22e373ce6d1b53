/*
 * Handles the QbSdk pre-init callback: it records in X5State whether X5 view init succeeded and
 * posts an install event on success. It then starts a core download when TbsDownloader reports one
 * is needed and none is running.
 */
package app.reader

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import app.event2.Events
import app.util.Logger

class TbsPreInitCallback(private val context: Context) : QbSdk.PreInitCallback {

    override fun onViewInitFinished(b: Boolean) {
        X5State.x5Ready = b
        if (b) Events.post("event_x5_install", true)
        Logger.debug("TbsReaderView", " onViewInitFinished $b")
        val needDownload = TbsDownloader.needDownload(context, false)
        if (needDownload && !TbsDownloader.isDownloading()) {
            if (!TbsDownloader.isDownloading()) {
                // The SDK is reset and its settings applied before startDownload, with downloading
                // allowed off Wi-Fi.
                QbSdk.reset(context)
                QbSdk.setDownloadWithoutWifi(true)
                val map = HashMap<String, Any>()
                map["use_speedy_classloader"] = true
                map["use_dexloader_service"] = true
                QbSdk.initTbsSettings(map)
                TbsDownloader.startDownload(context)
            }
        }
    }

    override fun onCoreInitFinished() {
		Logger.debug("TbsReaderView", " x5 onCoreInitFinished")
    }
}
