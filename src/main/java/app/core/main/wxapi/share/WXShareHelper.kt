package app.core.main.wxapi.share

import android.content.Context
import app.util.ToastUtil
import app.wxapi.share.WXShareCallback
import app.wxapi.share.WXShareData
import com.cf.jgpdf.R
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType

/**
 * Shares prepared material to WeChat (friend, moments or favorites) through WXApi; the callback
 * hears WeChat's answer.
 */
object WXShareHelper {

    /**
     * Shares a picture given as its encoded bytes; empty bytes fail with a toast.
     */
    fun shareImage(context: Context, shareTo: WXShareTo, imageData: ByteArray, callback: WXShareCallback?) {
        if (imageData.isEmpty()) {
            ToastUtil.show(context.getString(R.string.share_failure))
            return
        }
        val data = WXShareData(null, null)
        data.imageData = imageData
        WXApi.api.share(WXShareType.IMAGE, shareTo, data, callback)
    }

    /**
     * Shares a link with its title, description and thumbnail (encoded picture bytes; empty for
     * none).
     */
    fun shareWebPage(
        context: Context,
        shareTo: WXShareTo,
        url: String,
        title: String?,
        description: String?,
        thumb: ByteArray,
        callback: WXShareCallback?
    ) {
        if (url.isEmpty()) {
            ToastUtil.show(context.getString(R.string.share_failure))
            return
        }
        val data = WXShareData(title, description)
        data.url = url
        data.thumbData = if (thumb.isEmpty()) null else thumb
        WXApi.api.share(WXShareType.WEB_PAGE, shareTo, data, callback)
    }
}
