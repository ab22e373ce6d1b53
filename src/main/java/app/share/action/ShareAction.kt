package app.share.action

import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import app.share.base.ShareAction as BaseShareAction

/**
 * A share action for the files of an archive.
 */
abstract class ShareAction : BaseShareAction<List<ResponseFileInfo>>()
