package app.download

/**
 * Events of one Downloader run, all delivered on the main thread: onStart, then any number of
 * onProgress, then exactly one of onComplete, onError or onCancel.
 */
interface DownloadListener {

    fun onStart() {}

    /**
     * Sent when the whole percent changes, and only when the server gave the length.
     */
    fun onProgress(totalSize: Long, currentSize: Long) {}

    /**
     * filePath is the Downloader's target path, now holding the whole file.
     */
    fun onComplete(filePath: String, fileSize: Long)

    /**
     * code is the HTTP status for a refused request, else one of the Downloader.ERROR_* values.
     */
    fun onError(code: Int, message: String?)

    fun onCancel() {}
}
