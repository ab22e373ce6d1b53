package app.share.action

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens a local file in another app: the file goes out as a content URI of the app's
 * "<package>.fileprovider", with read permission granted to the app that takes it.
 */
class FileOpener : UrlHandler {

    /**
     * Returns false, after a toast, when the file is missing or no app can show it.
     */
    fun open(context: Context, path: String?): Boolean {
        val file = if (path.isNullOrEmpty()) null else File(path)
        if (file == null || !file.isFile) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show()
            return false
        }
        val authority = "${context.applicationContext.packageName}.fileprovider"
        val uri = FileProvider.getUriForFile(context, authority, file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeTypeOf(file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show()
            false
        }
    }

    override fun handle(context: Context, url: String) {
        open(context, url)
    }

    private fun mimeTypeOf(file: File): String {
        val extension = file.extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
