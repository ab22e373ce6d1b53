/*
 * Prepares share content for the invite page. The QR bitmap is encoded off the main thread and
 * delivered as WXShareData to a caller callback on the main thread. The share text fills a string
 * template with the invite code and a link.
 */
package com.cf.jgpdf.modules.invitevip.invitehome.share

import android.graphics.Bitmap
import app.config.ServerUrls
import app.invite.home.share.QrCodeCallable
import app.invite.home.share.QrCodeConsumer
import app.invite.home.share.ShareErrorConsumer
import app.invite.qrcode.QrCodeEncoder
import app.util.AppContextHolder
import app.base.task.TaskExecutor
import app.wxapi.share.WXShareData
import com.cf.jgpdf.R
import com.cf.jgpdf.user.User
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

class ShareDataFactory {

    fun shareQrCodeToWxMoment(qrCodeBitmap: Bitmap, callBack: (wxShareData: WXShareData) -> Unit) {
        // The encoding runs on TaskExecutor's executor; its result becomes imagePath. Errors go to
        // ShareErrorConsumer instead of QrCodeConsumer.
        Flowable.fromCallable(QrCodeCallable {
            WXShareData("", "").apply {
                imagePath = QrCodeEncoder.encode(qrCodeBitmap)
            }
        })
            .subscribeOn(Schedulers.from(TaskExecutor.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QrCodeConsumer(callBack), ShareErrorConsumer<WXShareData>(null))
    }

    fun buildShareText(code:String):String{
        // A null basic info or nickname becomes an empty name. For example, code "ABC" gives
        // inviteVipUrl?name=<encoded nickname>&code=ABC, and the template receives the code first
        // and the link second.
        val linkUrl = ServerUrls.inviteVipUrl + "?name=" + URLEncoder.encode(User.instance.basicInfo?.nickname ?: "") + "&code=" + code
        val tpl = AppContextHolder.getContext().getString(R.string.invite_share_text)
        return String.format(tpl, code, linkUrl)
    }

}
