/*
 * Builds a WeChat image-share message from either in-memory bytes or a file path in WXShareData.
 * Non-empty imageData always wins, and a path is used only when the bytes are null or empty. In
 * that case WXApi.api.isPaySupported chooses between sharing a FileProvider content URI granted to
 * WeChat and decoding the file into a bitmap plus a PNG thumbnail. Title and description are
 * copied on every path.
 */
package app.wxapi.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTask
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.util.Clock
import app.util.AppContextHolder
import app.util.BitmapDecoder
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 微信 - 图片分享任务。
 *
 * 实现图片分享逻辑。
 *
 * @param api 微信 OpenSDK 的 API，用于发起分享请求。
 * @param shareData 分享数据。
 */
internal class WXImageShareTask(api: IWXAPI,
                                shareTo: WXShareTo,
                                private val shareData: WXShareData) : WXShareTask(api, shareTo) {

    override fun createMessage(): WXMediaMessage {
        // 图片路径有效性检查
        val imagePath = shareData.imagePath
        // Throws when the path is null or empty and imageData is null or empty.
        if (imagePath.isNullOrEmpty() && shareData.imageData?.isNotEmpty() != true) {
            throw IllegalArgumentException("Invalid image data")
        }

        // For example, 3 bytes of imageData with imagePath /a.png uses the bytes and ignores the
        // path; an empty array with a null path has already thrown above.
        val imageData = shareData.imageData

        val message: WXMediaMessage

        when {
            // 优先使用 imageData 构建 WXImageObject
            imageData != null && imageData.isNotEmpty() -> {
                message = WXMediaMessage()

                val imageObject = WXImageObject()

                imageObject.imageData = shareData.imageData

                message.mediaObject = imageObject

                message.title = shareData.title

                message.description = shareData.description
            }
            // 如果 imageData 不可用，使用 imagePath 构建 WXImageObject
            else -> {
                val isPaySupported = WXApi.api.isPaySupported

                if (isPaySupported) {
                    message = WXMediaMessage()

                    val imageObject = WXImageObject()

                    // The !! relies on the guard above: reaching this branch means imageData was
                    // unusable, so imagePath is non-null and non-empty.
                    val uri: Uri? = File(shareData.imagePath!!).let {
                        // If the file is absent, the URI is null and imagePath is set to null,
                        // with no exception.
                        if (it.exists()) {
                            val context = AppContextHolder.context
                            val authority = "${context.applicationContext.packageName}.fileprovider"
                            val fileUri = FileProvider.getUriForFile(context, authority, it)
                            // 授权检测，需要对文件有读取权限。
                            // 备注：此处的文件对于微信来说是其他应用的资源，微信没有权限读取，需要接口调用者授权。
                            // 微信包名为 com.tencent.mm。
                            context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            return@let fileUri
                        }
                        return@let null
                    }

                    // 替换 imagePath 为 uri
                    imageObject.imagePath = uri?.toString()

                    message.mediaObject = imageObject

                    message.title = shareData.title

                    message.description = shareData.description
                } else {
                    // decodeFile returns null when the file can't be decoded, which leaves bmp,
                    // thumbBmp and thumbData null and gives WXImageObject a null bitmap.
                    val bmp: Bitmap? = if (!BitmapDecoder.isEmpty(imagePath)) BitmapFactory.decodeFile(imagePath) else null

                    // 缩略图
                    val thumbBmp: Bitmap? = bmp?.let { Bitmap.createScaledBitmap(bmp, 100, 100, true) }

                    message = WXMediaMessage()

                    message.mediaObject = WXImageObject(bmp)

                    message.title = shareData.title

                    message.description = shareData.description

                    // The thumbnail is scaled to 100x100 without keeping the aspect ratio, then
                    // PNG-encoded; PNG is lossless, so the quality value 100 has no effect. bmp is
                    // recycled only after this encoding.
                    message.thumbData = thumbBmp?.let {
                        val baos = ByteArrayOutputStream()
                        it.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        baos.toByteArray()
                    }

                    // recycle
                    bmp?.recycle()
                }
            }
        }

        return message
    }

    /**
     * The wxshare_ prefix lets WXApiEventDelegate treat the matching response as a share result.
     */
    override fun createTaskId(): String {
        return "wxshare_image_${Clock.idGenerator.next()}"
    }
}
