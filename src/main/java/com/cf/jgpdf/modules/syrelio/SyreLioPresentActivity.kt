/*
 * Shows a screen for giving VIP to friends: it binds SyreLioPresentViewModel to the layout, fills
 * a horizontal invitee list from the view model's friendList, and loads config and sent-VIP data
 * into that view model. A lifecycle-bound SyreLioActivityTimeObserver is given the binding and
 * view model once both exist. The two share buttons both go through shareTo, which reports a
 * GiveVipEvent and then builds a WeChat invite share for the chosen target.
 */
package com.cf.jgpdf.modules.syrelio

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.api.VipRepository
import app.report.vip.GiveVipEvent
import app.invite.InviteShare
import app.devtools.FunctionClickListener
import app.base.common.ui.helper.LiveDataObserver
import app.syrelio.share.ShareHelper
import app.event.SyreLioPresentConsumer
import app.event.ThrowableConsumer
import analytics.event.EventSink
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.SyreLioPresentActivityBinding
import com.cf.jgpdf.modules.syrelio.adapter.PresentInviteeListAdapter
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioPresentViewModel
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.share.invite.InviteMaterial
import com.cf.jgpdf.share.invite.InviteScene
import com.cf.jgpdf.wxapi.share.WXShareTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SyreLioPresentActivity : BaseActivity() {

    private lateinit var binding: SyreLioPresentActivityBinding
    private lateinit var viewModel: SyreLioPresentViewModel
    internal lateinit var friendAdapter: PresentInviteeListAdapter
    private lateinit var timeObserver: SyreLioActivityTimeObserver
    /**
     * Entry source read from the "from" extra, or 1 when it is missing. Only 1 triggers the show
     * report in onCreate, and the value is sent as "showed" on every share.
     */
    private var source: Byte = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        source = intent?.getByteExtra("from", 1) ?: 1

        binding =
            DataBindingUtil.setContentView(this, R.layout.free_vip_present_activity)
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(SyreLioPresentViewModel::class.java)
        binding.data = viewModel

        friendAdapter = PresentInviteeListAdapter()

        binding.topBar.setBackIcon { finish() }
        binding.topBar.setTitle(R.string.free_vip_present_title)

        binding.inviteeList.adapter = friendAdapter
        binding.inviteeList.layoutManager =
            LinearLayoutManager(binding.inviteeList.context, RecyclerView.HORIZONTAL, false)

        viewModel.friendList.observe(this, LiveDataObserver(this))

        binding.viewRule.setOnClickListener(FunctionClickListener {
            onRuleClick(it)
        })

        binding.presentGoFriend.setOnClickListener(FunctionClickListener {
            onPresentClick(it)
        })

        binding.presentGoMoment.setOnClickListener(FunctionClickListener {
            onPresentMomentClick(it)
        })

        // Created only after binding and viewModel are assigned, since it is built from both.
        // Adding it to lifecycle lets it receive this activity's lifecycle events.
        timeObserver = SyreLioActivityTimeObserver(binding, viewModel)

        lifecycle.addObserver(timeObserver)

        MellaZoCenter.instance.loadDataConfig(
            viewModel.loadConfig()
        )

        // Fetches sent-VIP data on the IO scheduler and delivers it on the main thread to a
        // SyreLioPresentConsumer built with the view model. Errors go to ThrowableConsumer.
        VipRepository.fetchSentVipData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SyreLioPresentConsumer(viewModel), ThrowableConsumer)


        // Reports a view-only event (clicked 0, succ 0) only when the source is 1; other sources
        // skip it.
        if (source == 1.toByte()) {
            val event: EventSink = GiveVipEvent()
            event.set("showed", 1.toByte())
            event.set("clicked", 0.toByte())
            event.set("succ", 0.toByte())
            event.report()
        }

        binding.presentGoFriend.animation = AnimationUtils.loadAnimation(
            binding.presentGoFriend.context,
            R.anim.breathing
        )

    }

    private fun onPresentClick(view: View) {
        shareTo(WXShareTo.Friend)
    }

    private fun onPresentMomentClick(view: View) {
        shareTo(WXShareTo.Moment)
    }

    private fun onRuleClick(view: View) {
        FreePresentVipActivityRuleDialog(this, viewModel.activityRule).show()
    }

    private fun shareTo(to: WXShareTo) {
        // Click code for the report: Moment gives 2 and Friend gives 1.
        val clicked = if (to == WXShareTo.Moment) 2 else 1
        // Reported before sharing starts, so succ is 1 here no matter how the share turns out.
        val event: EventSink = GiveVipEvent()
        event.set("showed", source)
        event.set("clicked", clicked.toByte())
        event.set("succ", 1.toByte())
        event.report()

        val inviteMaterial = InviteMaterial.WEB_URL

        // Both branches set the same scene and material and differ only in the share target.
        val builder = InviteShare(this) {
            if (to == WXShareTo.Moment) {
                setScene(InviteScene.VIP_SEND_VIP_2_OTHERS)
                setMaterial(inviteMaterial)
                setShareTo(WXShareTo.Moment)
            } else {
                setScene(InviteScene.VIP_SEND_VIP_2_OTHERS)
                setMaterial(inviteMaterial)
                setShareTo(WXShareTo.Friend)
            }
        }

        // The share call is passed as a block to ShareHelper.runAfterWxLogin instead of running
        // directly.
        ShareHelper.runAfterWxLogin {
            builder.share()
        }
    }
}
