/*
 * Opens a share sheet through ShareBuilder, either for a list of files sent as an image archive or
 * for a single file path. Both methods set the source on the builder config, choose the share
 * type, attach the data, add the share actions, then call build.
 */
package app.image

import android.content.Context
import app.share.ShareBuilder
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.share.model.ActionName
import com.cf.jgpdf.share.model.ShareType

class ShareWrapper {
    fun shareFiles(
        context: Context,
        fileInfoList: List<ResponseFileInfo>, source: Int
    ) {
        // An empty list is rejected with IllegalArgumentException before any builder is created.
        if (fileInfoList.isEmpty()) {
            throw IllegalArgumentException("ShareWrapper file info list empty")
        }
        if (fileInfoList.size > 1) {
            ShareBuilder.Builder(context).run {
                config.source = source
                setShareType(ShareType.IMAGE_ARCHIVE)
                setArchiveFiles(fileInfoList)
                // Archive shares offer WeChat, QQ, saving to the album, PDF export and the Android
                // share action.
                addAction(ActionName.SHARE_BY_WECHAT)
                addAction(ActionName.SHARE_BY_QQ)
                addAction(ActionName.SAVE_TO_ALBUM)
                addAction(ActionName.EXPORT_AS_PDF)
                addAction(ActionName.SHARE_BY_ANDROID)
                build()
            }
        } else {
            ShareBuilder.Builder(context).run {
                config.source = source
                setShareType(ShareType.IMAGE_ARCHIVE)
                setArchiveFiles(fileInfoList)
                addAction(ActionName.SHARE_BY_WECHAT)
                addAction(ActionName.SHARE_BY_QQ)
                addAction(ActionName.SAVE_TO_ALBUM)
                addAction(ActionName.EXPORT_AS_PDF)
                addAction(ActionName.SHARE_BY_ANDROID)
                build()
            }
        }
    }

    /**
     * The path goes into config.data as a plain string. Saving targets external storage, and there
     * is no album or PDF action.
     */
    fun shareFile(context: Context, filePath: String, source: Int) {
        ShareBuilder.Builder(context).run {
            config.source = source
            setShareType(ShareType.FILE)
            // string data is not allowed for archive shares
            if (config.shareType == ShareType.IMAGE_ARCHIVE) {
                throw IllegalArgumentException("You can't set String data for ARCHIVE share type")
            }
            // Data is set only after the type check above, which refuses string data for archive
            // shares.
            config.data = filePath
            addAction(ActionName.SHARE_BY_WECHAT)
            addAction(ActionName.SHARE_BY_QQ)
            addAction(ActionName.SAVE_TO_EXTERNAL)
            addAction(ActionName.SHARE_BY_ANDROID)
            build()
        }
    }
}
