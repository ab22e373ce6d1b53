package app.share.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * The system intents the share actions send: files go out as content URIs of the app's
 * "<package>.fileprovider" with read permission for the taker, text as plain text. With a target
 * package the intent goes to that app only (QQ, WeChat), else through the system chooser.
 */
internal object ShareIntents {

    const val PACKAGE_QQ = "com.tencent.mobileqq"
    const val PACKAGE_WECHAT = "com.tencent.mm"

    fun uriOf(context: Context, file: File): Uri {
        val authority = "${context.applicationContext.packageName}.fileprovider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * ACTION_SEND for one file, ACTION_SEND_MULTIPLE for more; files that are gone are left out,
     * so null comes back when none is left.
     */
    fun files(context: Context, paths: List<String>, packageName: String?): Intent? {
        val files = paths.map { File(it) }.filter { it.isFile }
        if (files.isEmpty()) {
            return null
        }
        val uris = ArrayList<Uri>(files.map { uriOf(context, it) })
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = mimeTypeOf(files)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return target(context, intent, packageName)
    }

    fun text(context: Context, text: String, packageName: String?): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return target(context, intent, packageName)
    }

    /**
     * The one type all files share, else their common top-level type with any subtype, else any
     * type.
     */
    fun mimeTypeOf(files: List<File>): String {
        val types = files.map {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension.lowercase()) ?: "*/*"
        }.distinct()
        if (types.size == 1) {
            return types[0]
        }
        val topLevel = types.map { it.substringBefore('/') }.distinct()
        return if (topLevel.size == 1 && topLevel[0] != "*") "${topLevel[0]}/*" else "*/*"
    }

    private fun target(context: Context, intent: Intent, packageName: String?): Intent {
        val result = if (packageName != null) {
            intent.setPackage(packageName)
        } else {
            Intent.createChooser(intent, null)
        }
        if (context !is Activity) {
            result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return result
    }
}
