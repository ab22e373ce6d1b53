/*
 * Builds a WeChat file-share message from WXShareData.filePath. A blank path throws. Otherwise
 * WXApi.api.isPaySupported picks between a FileProvider content URI granted to WeChat and the raw
 * path, and title and description are copied in either case. Task ids carry the wxshare_ prefix
 * that WXApiEventDelegate checks to route share results.
 */
package app.wxapi.share

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTask
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock
import app.util.AppContextHolder
import java.io.File

/**
 * 微信 - 文件分享任务。
 *
 * 实现文件分享逻辑。
 *
 * @param api 微信 OpenSDK 的 API，用于发起分享请求。
 * @param shareData 分享数据。
 */
internal class WXFileShareTask(api: IWXAPI,
                               shareTo: WXShareTo,
                               private val shareData: WXShareData) : WXShareTask(api, shareTo) {
    override fun createMessage(): WXMediaMessage {
        // 文件路径有效性检查
        val filePath = shareData.filePath
        // Null or empty paths fail here, before any message or URI is built.
        if (filePath.isNullOrEmpty()) {
            throw IllegalArgumentException("Invalid file path")
        }

        val isPaySupported = WXApi.api.isPaySupported

        val message: WXMediaMessage

        if (isPaySupported) {
            message = WXMediaMessage()

            val fileObject = WXFileObject()
            // 通过 FileProvider 分享到微信。
            val fileUri: Uri? = File(filePath).let {
                // A missing file yields a null URI, so filePath ends up null and the message is
                // still returned.
                if (it.exists()) {
                    val context = AppContextHolder.context
                    // The authority is the package name plus .fileprovider; for example,
                    // com.example gives com.example.fileprovider. getUriForFile throws
                    // IllegalArgumentException if no matching provider path configuration covers
                    // the file.
                    val authority = "${context.applicationContext.packageName}.fileprovider"
                    val fileUri = FileProvider.getUriForFile(context, authority, it)
                    // 授权检测，需要对文件有读取权限。
                    // 备注：此处的文件对于微信来说是其他应用的资源，微信没有权限读取，需要接口调用方授权。
                    // 微信包名为 com.tencent.mm。
                    context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    return@let fileUri
                }
                return@let null
            }

            // 替换 filePath 为 uri
            fileObject.filePath = fileUri?.toString()

            message.mediaObject = fileObject

            message.title = shareData.title

            message.description = shareData.description

        } else {
            message = WXMediaMessage()

            message.mediaObject = WXFileObject(filePath)

            message.title = shareData.title

            message.description = shareData.description
        }

        return message
    }

    override fun createTaskId(): String {
        return "wxshare_file_${Clock.idGenerator.next()}"
    }
}
