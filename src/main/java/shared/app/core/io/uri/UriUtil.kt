package shared.app.core.io.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns the URIs that other apps share or open with into file paths.
 */
object UriUtil {

    private const val SHARED_DIR = "shared_files"

    /**
     * The path of the file behind uri: the path itself for a file URI, the file a content provider
     * names when it can be read, or else a copy of the content in the app's cache. Null when the
     * content can't be read.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String? {
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path?.takeIf { File(it).isFile && !isAppPrivate(context, it) }
            ContentResolver.SCHEME_CONTENT -> {
                val direct = externalDocumentPath(context, uri) ?: dataColumn(context, uri)
                if (direct != null && File(direct).canRead() && !isAppPrivate(context, direct)) direct else copyToCache(context, uri)
            }
            else -> null
        }
    }

    /**
     * Whether path lies in the app's own data directory.
     */
    private fun isAppPrivate(context: Context, path: String): Boolean {
        return try {
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            val file = File(path).canonicalPath
            file == dataDir || file.startsWith(dataDir + File.separator)
        } catch (e: Exception) {
            true
        }
    }

    /**
     * "primary:Download/a.pdf" of the external storage documents provider.
     */
    private fun externalDocumentPath(context: Context, uri: Uri): String? {
        if (uri.authority != "com.android.externalstorage.documents"
            || !DocumentsContract.isDocumentUri(context, uri)
        ) {
            return null
        }
        val parts = DocumentsContract.getDocumentId(uri).split(":", limit = 2)
        if (parts.size != 2 || !parts[0].equals("primary", true)) {
            return null
        }
        return File(Environment.getExternalStorageDirectory(), parts[1]).absolutePath
    }

    /**
     * The file path that media providers keep in their _data column.
     */
    @Suppress("DEPRECATION")
    private fun dataColumn(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies the content under its display name (or the URI's last segment) into the cache, so the
     * file keeps its suffix.
     */
    private fun copyToCache(context: Context, uri: Uri): String? {
        val name = (displayName(context, uri) ?: uri.lastPathSegment ?: "shared_file")
            .substringAfterLast('/')
            .ifBlank { "shared_file" }
        val dir = File(context.cacheDir, SHARED_DIR)
        if (!dir.isDirectory && !dir.mkdirs()) {
            return null
        }
        val target = File(dir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            target.delete()
            null
        }
    }
}
