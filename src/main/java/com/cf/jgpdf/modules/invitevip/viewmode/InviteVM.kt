/*
 * Holds the invite page's state. Plain fields keep the invite count, QR bitmap and friend list;
 * data-binding observables keep the share flag and texts; single-event live data carries the home
 * info and the claim result. InviteVmLoadHomeInfoCallback fills these from the home response, and
 * receiveVipByShare reports through InviteVmReceiveVipCallback, which records the share date. The
 * flag compares a stored date string with today's yyyy-MM-dd.
 */
package com.cf.jgpdf.modules.invitevip.viewmode

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.cloud.api.CloudAPIBuilder
import app.invite.callback.BooleanResultConsumer
import app.invite.callback.FailureBooleanConsumer
import base.storage.KeyValueStore
import app.util.Clock
import app.util.AppContextHolder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.basebinding.SingleLiveEvent
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteFrdItem
import com.cf.jgpdf.repo.cloud.bean.invitevip.InviteVipHomeResponseBean
import com.cf.jgpdf.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Initially shareDoneToday is false for tourists without reading the store, and friendItems holds
 * one placeholder entry with an empty second field.
 */
class InviteVM : ViewModel() {
    /**
     * 邀请好友数量
     */
    var inviteFrdCount: Int = 0
    /**
     * 二维码图片
     */
    var qrCodeBitmap: Bitmap? = null
    /**
     * 当日是否已分享
     */
    @JvmField var shareDoneToday = ObservableBoolean(!User.instance.isTourist() && isSharedToday())
    /**
     * 跑马灯邀请文本
     */
    @JvmField var inviteCodeText = ObservableField<String>("")

    /**
     * 按钮领取按钮的文本
     */
    @JvmField var codeButtonText = ObservableField<String>(AppContextHolder.getContext().getString(R.string.invite_get_code))

    /**
     * 邀请记录数据
     */
    var friendItems = arrayListOf(InviteFrdItem(AppContextHolder.getContext().getString(R.string.to_be_invite), ""))

    /**
     * 邀请页面初始信息
     */
    val homeInfoLiveData = SingleLiveEvent<InviteVipHomeResponseBean>()

    /**
     * 领取result.
     */
    val receiveResultLiveData = SingleLiveEvent<Boolean>()

    /**
     * 当日是否分享
     */
    fun isSharedToday() = KeyValueStore("invite_daily_share")
        .getString("today_time", "") == Clock.IdGenerator.format("yyyy-MM-dd")

    /**
     * After a share: claims the day's VIP reward; the result (true only for ret 0) goes to
     * receiveResultLiveData.
     */
    fun receiveVipByShare() {
        val request = RequestBaseBean()
        val onResult = InviteVmReceiveVipCallback(this)
        // The request runs on CloudExecutor's executor and is observed on the main thread; the
        // success and failure consumers both wrap the same callback.
        CloudAPIBuilder.build(request).receiveVipByShare(request)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BooleanResultConsumer(onResult), FailureBooleanConsumer(onResult))
    }


}
