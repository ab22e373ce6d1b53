package app.common

import android.os.Environment
import app.util.AppContextHolder
import java.io.File

/**
 * Where the app keeps its files. The app's own folders sit under "cf_scan" in its external files
 * directory (its internal files directory when no external storage is mounted) and are created
 * when first asked for; documents meant for the user (the "Scan" folders) sit under the external
 * storage root.
 */
object CurrentFile {

    private const val APP_DIR = "cf_scan"

    /**
     * The external storage root, the top of the device's file tree.
     */
    val rootDir: File
        get() = Environment.getExternalStorageDirectory()

    val basePath: String
        get() = rootDir.absolutePath

    private val appDir: File
        get() {
            val context = AppContextHolder.getContext()
            return File(context.getExternalFilesDir(null) ?: context.filesDir, APP_DIR)
        }

    private fun subDir(name: String): String {
        val dir = File(appDir, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * The path of the file being worked on; empty while there is none.
     */
    @Volatile
    var filePath: String = ""

    /**
     * The cache: temporary files only, emptied from the settings page.
     */
    val path: String
        get() = subDir("cache")

    /**
     * Scratch space of the document reader, inside the cache.
     */
    val tempPath: String
        get() = subDir("cache/reader")

    /**
     * Camera shots, before they are cropped and archived.
     */
    val dir: String
        get() = subDir("camera")

    /**
     * Cropped and enhanced pages and their thumbnails.
     */
    val workDir: String
        get() = subDir("edit")

    /**
     * Pages composed by the puzzle (ID card, certificate) editor.
     */
    val picDir: String
        get() = subDir("picture")

    val watermarkDir: String
        get() = subDir("watermark")

    val noWatermarkDir: String
        get() = subDir("no_watermark")

    val outputDir: String
        get() = subDir("output")

    /**
     * Exported documents: PDFs made from pictures and the pages rendered for them.
     */
    val dirPath: String
        get() = subDir("export")

    /**
     * Results of cloud conversions, downloaded from the server.
     */
    val downloadDir: String
        get() = subDir("download")

    /**
     * The watermark logo from the cloud configuration, beside the downloaded configuration.
     */
    val mellaZoPath: String
        get() {
            val dir = File(AppContextHolder.getContext().filesDir, "$APP_DIR/dl")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, "watermark_logo").absolutePath
        }
}
