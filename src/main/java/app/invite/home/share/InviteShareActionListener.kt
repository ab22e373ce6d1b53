/*
 * Runs the share action picked from the invite action sheet, looking it up in
 * InviteFriendShare.shareActions by position and reporting a stats event for each action. The QQ
 * branch and the default branch share text built from the invite code. The WeChat branch sends a
 * web page with a random description, the launcher icon as a PNG thumbnail and a link carrying the
 * user's nickname and code. The SHARE_BY_FRIEND branch posts the poster bitmap behind a loading
 * dialog. The sheet is dismissed after every branch.
 */
package app.invite.home.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.cf.jgpdf.R
import com.cf.jgpdf.modules.invitevip.invitehome.share.ShareWxMomentCallback
import com.cf.jgpdf.share.action.OCRShare2QQ
import com.cf.jgpdf.share.model.ActionName
import com.cf.jgpdf.wxapi.WXApi
import com.cf.jgpdf.wxapi.share.WXShareTo
import com.cf.jgpdf.wxapi.share.WXShareType
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.AppContextHolder
import app.share.action.OcrShareAction
import app.share.model.ShareOcrModel
import app.stats.VipFreeEvent
import app.util.ToastUtil
import app.ui.action.ActionSheetListener
import app.wxapi.share.WXShareData
import app.config.ServerUrls
import com.cf.jgpdf.user.User
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

class InviteShareActionListener(private val share: InviteFriendShare) : ActionSheetListener {

    override fun onItemClick(dialog: BottomSheetDialog, itemView: View, position: Int, tag: String) {
        // The position must be a valid index into shareActions, so the sheet items must follow the
        // order of the ShareBuilder.addAction calls.
        val item = share.shareActions[position]
        when (item.actionName) {
            // Shares text only; the first ShareOcrModel argument is left empty.
            ActionName.SHARE_BY_QQ -> {
                VipFreeEvent.reportVipFree(2, 3)
                OCRShare2QQ().share(
                    share.context, ShareOcrModel(
                        "", share.shareDataFactory.buildShareText(share.code)
                    )
                )
            }
            ActionName.SHARE_BY_WECHAT -> {
                VipFreeEvent.reportVipFree(2, 2)
                // Sends a web page to WXShareTo.Friend, while the SHARE_BY_FRIEND branch calls
                // shareQrCodeToWxMoment with the poster instead.
                WXApi.api.share(
                    WXShareType.WEB_PAGE,
                    WXShareTo.Friend,
                    run {
                        val code = share.code
                        val descList = arrayListOf(
                            AppContextHolder.getContext().getString(R.string.invite_share_description1),
                            AppContextHolder.getContext().getString(R.string.invite_share_description2),
                            AppContextHolder.getContext().getString(R.string.invite_share_description3)
                        )
                        // One randomly picked description per share
                        val shareDesc = descList.shuffled().take(1)[0]
                        WXShareData(
                            AppContextHolder.getContext().getString(R.string.invite_share_title),
                            shareDesc
                        ).apply {
                            // Launcher icon encoded as PNG thumbnail
                            val bitmapData = ContextCompat.getDrawable(
                                AppContextHolder.getContext(),
                                R.mipmap.ic_launcher
                            )?.let { drawable ->
                                val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
                                    // A drawable that already wraps a bitmap is compressed as is,
                                    // at whatever size it has.
                                    drawable.bitmap
                                } else {
                                    // Other drawables are rasterized at their intrinsic size, and
                                    // one without a positive width and height gets a 1x1 bitmap.
                                    // ARGB_8888 keeps transparency; RGB_565 is used only when the
                                    // drawable reports OPAQUE.
                                    val created = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                                        Bitmap.createBitmap(
                                            drawable.intrinsicWidth, drawable.intrinsicHeight,
                                            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                                        )
                                    } else {
                                        Bitmap.createBitmap(
                                            1, 1,
                                            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                                        )
                                    }
                                    val canvas = Canvas(created)
                                    // A drawable's bounds start empty, so without this step draw
                                    // would paint nothing onto the canvas.
                                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                                    drawable.draw(canvas)
                                    created
                                }
                                val stream = ByteArrayOutputStream()
                                // PNG is lossless, so the quality value 100 does not change the
                                // output.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.toByteArray()
                            }
                            // If getDrawable returns null, bitmapData is null and so is thumbData.
                            thumbData = bitmapData
                            // Both query values are form-encoded as UTF-8, so a nickname such as
                            // "Ann Lee" becomes name=Ann+Lee; a missing nickname is sent as an
                            // empty name.
                            url = "${ServerUrls.inviteVipUrl}?name=${URLEncoder.encode(User.instance.basicInfo?.nickname.orEmpty(), "UTF-8")}&code=${URLEncoder.encode(code, "UTF-8")}"
                        }
                    }
                )
            }
            ActionName.SHARE_BY_FRIEND -> {
                VipFreeEvent.reportVipFree(2, 1)
                // Copied to a local so the null check smart-casts, since shareBitmap is a mutable
                // property.
                val bitmap = share.shareBitmap
                if (bitmap != null) {
                    // ShareWxMomentCallback receives the whole share object, including this
                    // loadDialog.
                    share.loadDialog.show()
                    share.shareDataFactory.shareQrCodeToWxMoment(
                        bitmap,
                        ShareWxMomentCallback(share)
                    )
                } else {
                    // Shown when no poster bitmap has been set.
                    ToastUtil.show("海报生成失败")
                }
            }
            else -> {
                // Any other action, including SHARE_BY_ANDROID, shares the same text as the QQ
                // branch through OcrShareAction.
                VipFreeEvent.reportVipFree(2, 4)
                OcrShareAction().share(
                    share.context, ShareOcrModel(
                        "", share.shareDataFactory.buildShareText(share.code)
                    )
                )
            }
        }
        dialog.dismiss()
    }
}
