package app.share.action

import android.content.Context
import com.cf.jgpdf.modules.file.data.ResponseFileInfo

/**
 * Handles one share action for the files of an archive, as ShareDispatcher hands it on.
 */
interface ArchiveHandler {
    fun handle(context: Context, files: List<ResponseFileInfo>)
}
