/*
 * Builds the free-VIP invite screen by inflating its layout, wiring the share and invite buttons
 * to listener objects and binding two RecyclerViews and a rolling text view. The views get their
 * data through observers on LiveData in SyreLioViewModel. onCreate attaches those observers first
 * and then fires one cloud request, whose mapped result goes to SyreLioConsumer together with the
 * view model, so the observed data can be filled after the view is bound. The companion shareTo
 * reports a share event and builds an invite share for either the Moment or the Friend target,
 * running it through ShareHelper.runAfterWxLogin.
 */
package com.cf.jgpdf.modules.syrelio

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.cloud.api.CloudAPIBuilder
import app.cloud.api.SyreLioMapper
import app.syrelio.AwardCountObserver
import app.syrelio.SyreLioViewModelFactory
import app.syrelio.FriendShareClickListener
import app.syrelio.InviteClickListener
import app.syrelio.InviteeListObserver
import app.syrelio.MomentShareClickListener
import app.syrelio.VipDataObserver
import app.event.ErrorConsumer
import app.event.SyreLioConsumer
import app.syrelio.share.ShareHelper
import app.invite.InviteShare
import app.report.vip.SyreLioEvent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.SyreLioActivityBinding
import com.cf.jgpdf.modules.syrelio.adapter.InviteeListAdapter
import com.cf.jgpdf.modules.syrelio.adapter.RightListAdapter
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioViewModel
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.share.invite.InviteMaterial
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.wxapi.share.WXShareTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyreLioActivity : BaseActivity() {
    /**
     * Groups a card image with its description and name text views.
     */
    class CardViews(
        val card: ImageView,
        val desc: TextView,
        val name: TextView
    )

    lateinit var binding: SyreLioActivityBinding

    lateinit var viewModel: SyreLioViewModel

    lateinit var adapter: InviteeListAdapter

    lateinit var rightAdapter: RightListAdapter

    lateinit var vipAwardRolling: VipAwardRolling

    /**
     * Stays 0 until onCreate reads the intent, and is then passed as the first argument to
     * SyreLioEvent.reportSyreLio in shareTo.
     */
    var from: Byte = 0

    var placeholder: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when the extra is missing; the value is passed to
        // SyreLioEvent.reportSyreLio on every share.
        from = intent?.getByteExtra("from", 1) ?: 1
        // The factory builds SyreLioViewModel, and ViewModelProviders keeps that instance across
        // configuration changes of this activity.
        viewModel =
            ViewModelProviders.of(this, SyreLioViewModelFactory()).get(SyreLioViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.free_vip_activity)

        adapter = InviteeListAdapter()
        rightAdapter = RightListAdapter()

        // VipAwardRolling wraps the rolling users TextView and is registered as a lifecycle
        // observer further down, so its own lifecycle callbacks follow this activity.
        vipAwardRolling = VipAwardRolling(binding.syreLioTvUsersRoll)

        binding.syreLioBtnShareFriend.setOnClickListener(FriendShareClickListener(this))
        binding.titleBar.setBackIcon() { this@SyreLioActivity.finish() }
        binding.titleBar.setTitle(R.string.free_vip_title)
        binding.syreLioBtnInvite.setOnClickListener(InviteClickListener(this))
        binding.syreLioBtnShareMoment.setOnClickListener(MomentShareClickListener(this))
        // The rights list is laid out as a grid with three items per row.
        binding.syreLioRecyclerRight.layoutManager = GridLayoutManager(this, 3)
        binding.syreLioRecyclerRight.adapter = rightAdapter

        // With the activity as lifecycle owner, these observers receive updates only while it is
        // at least started and are removed when it is destroyed.
        viewModel.awardVipDataBean.observe(this, VipDataObserver(this))
        viewModel.awardCount.observe(this, AwardCountObserver(this))
        lifecycle.addObserver(vipAwardRolling)

        binding.syreLioRecyclerRecordList.adapter = adapter
        viewModel.inviteeList.observe(this, InviteeListObserver(this))
        val requestBean = RequestBaseBean()
        // The request runs on the CloudExecutor scheduler and is mapped by SyreLioMapper. The
        // result reaches SyreLioConsumer on the main thread, and errors go to ErrorConsumer.
        CloudAPIBuilder.build(requestBean).getSyreLioData(requestBean)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .flatMap(SyreLioMapper)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            SyreLioConsumer(viewModel),
            ErrorConsumer
        )
        // Loads the breathing animation with the button's own context and attaches it to the
        // invite button.
        binding.syreLioBtnInvite.let {
            it.animation = AnimationUtils.loadAnimation(it.context, R.anim.breathing)
        }
    }

    companion object {
        @JvmStatic
        fun shareTo(activity: SyreLioActivity, to: WXShareTo) {
            // The second value is 4 for Moment and 3 for any other target, and the third is always
            // 1. With the default from of 1, a Moment share reports (1, 4, 1). The event is
            // reported before the share itself is attempted.
            SyreLioEvent.reportSyreLio(
                activity.from,
                (if (to == WXShareTo.Moment) 4 else 3).toByte(),
                1
            )
            InviteShare.builder(activity)
                .apply {
                    setScene(InviteScene.SHARE_INVITE_NEW_USER)
                    // Moment shares use IMAGE_URL material. Every other target uses WEB_URL
                    // material and is sent to Friend, whatever value was passed in.
                    if (to == WXShareTo.Moment) {
                        setMaterial(InviteMaterial.IMAGE_URL)
                        setShareTo(WXShareTo.Moment)
                    } else {
                        setMaterial(InviteMaterial.WEB_URL)
                        setShareTo(WXShareTo.Friend)
                    }
                }.also {
                    // The builder reaches this block as it, so share() runs only when
                    // runAfterWxLogin invokes the block.
                    ShareHelper.runAfterWxLogin {
                        it.share()
                    }
                }
        }
    }
}
