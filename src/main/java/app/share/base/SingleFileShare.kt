package app.share.base

import android.content.Context
import android.net.Uri
import app.share.action.UrlHandler
import com.cf.jgpdf.share.action.SingleShareCallback
import java.io.File

/**
 * Shares one local file, given by its path or as a file:// link. A file that is gone fails with a
 * toast; one that is there goes to [shareFile].
 */
abstract class SingleFileShare : ShareAction<String>(), UrlHandler {

    override fun handle(context: Context, url: String) {
        perform(context, url)
    }

    override fun share(context: Context, data: String) {
        this.context = context
        val path = if (data.startsWith("file://")) Uri.parse(data).path else data
        SingleShareCallback(this, context).invoke(path?.takeIf { File(it).isFile })
    }

    /**
     * Runs with [context] set to the context of the share.
     */
    abstract fun shareFile(path: String)
}
