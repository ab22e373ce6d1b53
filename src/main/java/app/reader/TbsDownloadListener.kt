/*
 * Logs the TBS core's download progress, download completion and install completion codes under
 * one tag, without acting on them.
 */
package app.reader

import app.util.Logger
import com.tencent.smtt.sdk.TbsListener

class TbsDownloadListener : TbsListener {
    override fun onDownloadFinish(i: Int) {
		Logger.debug("TbsReaderView", "load$i")
    }

    override fun onInstallFinish(i: Int) {
		Logger.debug("TbsReaderView", "finish$i")
    }

    override fun onDownloadProgress(i: Int) {
		Logger.debug("TbsReaderView", "progress$i")
    }
}
