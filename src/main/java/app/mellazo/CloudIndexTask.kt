/*
 * When scheduled, fetches a JSON array of IndexBean from a fixed address, parses it with Gson and
 * starts one Downloader per entry. A missing body or a parse error yields null, and that run
 * starts no downloads.
 */
package app.mellazo

import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.repo.mellazo.bean.IndexBean
import app.util.file.FileUtils
import app.util.file.HttpFetcher
import com.google.gson.Gson
import app.download.Downloader
import java.lang.reflect.Type
import java.util.TimerTask

class CloudIndexTask : TimerTask() {

    override fun run() {
        val body = HttpFetcher.fetchBody("https://res.example/config/app/cloud_index.json")
        val indexBeans: Array<IndexBean>? = if (body != null) {
            val inputStream = body.byteStream()
            // The array class serves as the Type, so Gson builds the array directly.
            val typeOfT: Type = Array<IndexBean>::class.java
            try {
                Gson().fromJson<Array<IndexBean>>(FileUtils.readText(inputStream, false), typeOfT)
            } catch (e: Exception) {
                null
            } finally {
                // Close failures are ignored because reading has already finished.
                try {
                    inputStream.close()
                } catch (e: Exception) {
                }
                try {
                    body.close()
                } catch (e: Exception) {
                }
            }
        } else {
            null
        }
        indexBeans?.forEach {
            val task = Downloader(
                it.url,
                it.fileName?.run { MellaZoCenter.instance.resolveConfPath(this) }
            )
            // The checksum is upper-cased; a missing one becomes an empty string.
            task.md5 = it.md5?.toUpperCase() ?: ""
            // All downloads report to the same shared listener.
            task.request.listener = MellaZoCenter.downloadListener
            task.start()
        }
    }
}
