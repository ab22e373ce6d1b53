package app.share.action

import android.content.Context
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import app.share.base.ShareAction as BaseShareAction

/**
 * A share action for the files of an archive. The share sheet hands it the files through
 * [handle], the screens through perform.
 */
abstract class ShareAction : BaseShareAction<List<ResponseFileInfo>>(), ArchiveHandler {

    override fun handle(context: Context, files: List<ResponseFileInfo>) {
        perform(context, files)
    }
}
