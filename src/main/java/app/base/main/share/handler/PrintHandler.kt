package app.base.main.share.handler

import android.content.Context
import app.print.adapter.PrintHelper
import app.share.action.ShareAction
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import java.io.File

/**
 * The archive screen's "print" action: each page, as edited, goes to the system print service
 * as one print job.
 */
class PrintHandler : ShareAction() {

    override fun share(context: Context, data: List<ResponseFileInfo>) {
        this.context = context
        val paths = data.map { GCoreWrapper.Ins.pathResolver.getEditedPath(it) }
            .filter { File(it).isFile }
        if (paths.isEmpty()) {
            showFailure(context, context.getString(R.string.print_fail_text))
            return
        }
        for (path in paths) {
            PrintHelper.printFile(context, path)
        }
    }
}
