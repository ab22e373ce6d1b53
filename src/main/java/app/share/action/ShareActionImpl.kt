package app.share.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.action.ShareMultipleResultCallback
import java.io.File

/**
 * Shares the files through the system share sheet: one file with ACTION_SEND, several with
 * ACTION_SEND_MULTIPLE, each as a content URI of the app's "<package>.fileprovider". Files that
 * are gone are left out; when none is left, the share fails with a toast.
 */
class ShareActionImpl : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        val files = data.map { File(it.path) }.filter { it.isFile }
        if (files.isEmpty()) {
            ShareMultipleResultCallback(this, Intent()).invoke(false)
            return
        }
        val authority = "${context.applicationContext.packageName}.fileprovider"
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(context, authority, it) })
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = mimeTypeOf(files)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ShareMultipleResultCallback(this, chooser).invoke(true)
    }

    /**
     * The one type all files share, else their common top-level type with any subtype, else any
     * type.
     */
    private fun mimeTypeOf(files: List<File>): String {
        val types = files.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase()) ?: "*/*"
        }.distinct()
        if (types.size == 1) {
            return types[0]
        }
        val topLevel = types.map { it.substringBefore('/') }.distinct()
        return if (topLevel.size == 1 && topLevel[0] != "*") "${topLevel[0]}/*" else "*/*"
    }
}
