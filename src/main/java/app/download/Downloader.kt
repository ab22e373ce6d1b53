package app.download

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.net.okHttpClient
import app.util.digest.FileDigest
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call

/**
 * Downloads url to path on a background thread. The body goes to a temporary file beside path,
 * which replaces path only once it is whole and, when md5 is set, its MD5 matches. A Downloader
 * runs once at a time; start() while it runs is ignored, and it can be started again afterwards.
 */
class Downloader(val url: String?, val path: String?) {

    class Request {
        @Volatile
        var listener: DownloadListener? = null
    }

    val request = Request()

    /**
     * Expected MD5 of the file in hex, any case; empty skips the check.
     */
    @Volatile
    var md5: String = ""

    private val running = AtomicBoolean(false)

    @Volatile
    private var cancelled = false

    @Volatile
    private var call: Call? = null

    val isRunning: Boolean get() = running.get()

    fun start() {
        if (!running.compareAndSet(false, true)) {
            return
        }
        cancelled = false
        executor.execute { run() }
    }

    /**
     * Stops a running download; its temporary file is removed and the listener gets onCancel.
     * Does nothing when idle.
     */
    fun cancel() {
        if (!running.get()) return
        cancelled = true
        call?.cancel()
    }

    private fun run() {
        var temp: File? = null
        val last: (DownloadListener) -> Unit = try {
            download { temp = it }
        } catch (e: Throwable) {
            temp?.delete()
            if (cancelled) {
                onCancelled
            } else {
                Log.w(TAG, "download of $url failed: $e")
                failed(ERROR_IO, e.message ?: e.toString())
            }
        }
        finish(last)
    }

    /**
     * Does the transfer and returns the last event to deliver. onTemp is told of the temporary
     * file, so that a failure can remove it.
     */
    private fun download(onTemp: (File) -> Unit): (DownloadListener) -> Unit {
        val target = path
        if (url.isNullOrBlank() || target.isNullOrBlank()) {
            return failed(ERROR_BAD_REQUEST, "url or path missing")
        }
        post { it.onStart() }
        val dest = File(target)
        val dir = dest.absoluteFile.parentFile
        // Several downloads into one new folder may race to create it; any of them may win.
        if (dir != null && !dir.mkdirs() && !dir.isDirectory) {
            return failed(ERROR_IO, "cannot create ${dir.path}")
        }
        val httpCall = okHttpClient.newCall(okhttp3.Request.Builder().url(url).build())
        call = httpCall
        httpCall.execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                val code = response.code()
                return failed(code, "HTTP $code")
            }
            val total = body.contentLength()
            val temp = File.createTempFile(dest.name, ".part", dir)
            onTemp(temp)
            var current = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                FileOutputStream(temp).use { output ->
                    val buffer = ByteArray(8192)
                    while (!cancelled) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        current += n
                        if (total > 0) {
                            val percent = (current * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                val now = current
                                post { it.onProgress(total, now) }
                            }
                        }
                    }
                }
            }
            if (cancelled) {
                temp.delete()
                return onCancelled
            }
            val expected = md5.trim()
            if (expected.isNotEmpty()) {
                val actual = FileDigest.digestFile(temp)
                if (!actual.equals(expected, ignoreCase = true)) {
                    temp.delete()
                    return failed(ERROR_MD5, "md5 $actual, expected $expected")
                }
            }
            if (!temp.renameTo(dest)) {
                dest.delete()
                if (!temp.renameTo(dest)) {
                    temp.delete()
                    return failed(ERROR_IO, "cannot move the file to $target")
                }
            }
            val size = dest.length()
            return { it.onComplete(target, size) }
        }
    }

    /**
     * Delivers the last event of a run. The Downloader is freed first, so the listener may start
     * it again.
     */
    private fun finish(event: (DownloadListener) -> Unit) {
        call = null
        running.set(false)
        post(event)
    }

    private fun failed(code: Int, message: String): (DownloadListener) -> Unit =
        { it.onError(code, message) }

    private fun post(event: (DownloadListener) -> Unit) {
        val listener = request.listener ?: return
        mainHandler.post { event(listener) }
    }

    companion object {
        private const val TAG = "Downloader"

        /** url or path is missing. */
        const val ERROR_BAD_REQUEST = -1

        /** Network or file error. */
        const val ERROR_IO = -2

        /** The file's MD5 is not the expected one. */
        const val ERROR_MD5 = -3

        private val onCancelled: (DownloadListener) -> Unit = { it.onCancel() }

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private val threadCount = AtomicInteger()

        private val executor: ExecutorService by lazy {
            ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
                Thread(r, "downloader-" + threadCount.incrementAndGet()).apply { isDaemon = true }
            }.apply { allowCoreThreadTimeOut(true) }
        }
    }
}
