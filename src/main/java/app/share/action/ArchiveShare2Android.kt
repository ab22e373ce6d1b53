package app.share.action

import android.content.Context
import android.content.Intent
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.action.ShareMultipleResultCallback

/**
 * Hands the archive's pages, as edited, to the app the user picks in the system share sheet.
 */
open class ArchiveShare2Android : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        val paths = data.map { GCoreWrapper.Ins.pathResolver.getEditedPath(it) }
        val intent = ShareIntents.files(context, paths, null)
        ShareMultipleResultCallback(this, intent ?: Intent()).invoke(intent != null)
    }
}
