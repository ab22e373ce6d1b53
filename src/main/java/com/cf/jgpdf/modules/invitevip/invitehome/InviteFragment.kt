/*
 * Shows an invite screen with a five-column grid of friend items from InviteVM, texts from the
 * MellaZoCenter config and seven buttons whose clicks all go to InviteClickListener with an index
 * from 0 to 6 and this fragment. Home info is requested from the cloud API only for a logged-in
 * user; for a tourist the fragment registers as a User state observer and loads on onLogin. The
 * response goes through HomeInfoLoader into the view model, whose LiveData feeds
 * InviteHomeObserver and ShareResultObserver. The lazy fields are created on first access, which
 * needs the fragment to be attached to a context.
 */
package com.cf.jgpdf.modules.invitevip.invitehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.account.ui.login.LoginRouter
import app.cloud.api.CloudAPIBuilder
import app.invite.home.InviteHomeObserver
import app.invite.home.ShareResultObserver
import app.invite.callback.FailureNullConsumer
import app.invite.callback.InviteVipHomeConsumer
import app.stats.VipFreeEvent
import app.util.ToastUtil
import app.user.callback.LoginCallback
import app.base.common.util.ClipboardUtils
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog
import com.cf.jgpdf.databinding.TabInviteFragmentBinding
import com.cf.jgpdf.modules.invitevip.viewmode.HomeInfoLoader
import com.cf.jgpdf.modules.invitevip.viewmode.InviteVM
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.model.LoginInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.InviteClickListener

class InviteFragment : Fragment(), LoginCallback {

    /**
     * Built on first use; onDestroy dismisses it, which creates it if it was never shown.
     */
    val loading by lazy {
        AwesomeDialog.MessageBuilder(requireContext())
            .build()
    }

    /**
     * Inflated once per fragment instance, so every onCreateView call returns this same root.
     */
    internal val viewBinding by lazy {
        TabInviteFragmentBinding.inflate(
            LayoutInflater.from(requireContext())
        )
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same InviteVM survives
     * configuration changes.
     */
    val viewMode by lazy {
        ViewModelProviders.of(this)
            .get(InviteVM::class.java)
    }

    internal val adapter by lazy {
        InviteFriendAdapter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VipFreeEvent.reportVipFree(1, 8)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets the layout's data-binding expressions read the view model.
        viewBinding.viewModel = viewMode
        return viewBinding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewBinding.rvFrdLayout.layoutManager =
            GridLayoutManager(requireContext(), 5)
        // With nested scrolling off, the grid does not scroll on its own and moves with its
        // scrolling parent.
        viewBinding.rvFrdLayout.isNestedScrollingEnabled = false
        viewBinding.rvFrdLayout.adapter = adapter
        // The adapter holds the same list object as the view model, so later changes to it show
        // after a notify call.
        adapter.list = viewMode.friendItems
        adapter.notifyDataSetChanged()

        // Selecting the view lets a marquee ellipsize, if the layout sets one, start scrolling.
        viewBinding.tvNotice.isSelected = true

        // A tourist gets no request now; the observer's onLogin runs loadInviteHome after login.
        if (!User.getInstance().isTourist) {
            loadInviteHome()
        } else {
            User.getInstance().addStateObserver(this)
        }

        // Texts change only on success with a non-null inviteSyreLio. Otherwise the layout's own
        // text stays.
        MellaZoCenter.loadMellaZo { success, mellaZo ->
            if (success) {
                val inviteVipConf = mellaZo
                    ?.inviteSyreLio
                    ?: return@loadMellaZo

                viewBinding.inviteActRule.text = inviteVipConf.inviteActRule
                viewBinding.inviteGuide.text = inviteVipConf.inviteGuide
                viewBinding.inviteFreeDay.text = inviteVipConf.inviteFreeDay
            }
        }

        // The listeners differ only in the index passed with the fragment.
        viewBinding.vipButton.setOnClickListener(
            InviteClickListener(
                0,
                this
            )
        )
        viewBinding.shareButton.setOnClickListener(
            InviteClickListener(
                1,
                this
            )
        )
        viewBinding.cancelButton.setOnClickListener(
            InviteClickListener(
                2,
                this
            )
        )
        viewBinding.tvExchangeCode.setOnClickListener(
            InviteClickListener(
                3,
                this
            )
        )
        viewBinding.actionButton.setOnClickListener(
            InviteClickListener(
                4,
                this
            )
        )
        viewBinding.copyButton.setOnClickListener(
            InviteClickListener(
                5,
                this
            )
        )
        viewBinding.confirmButton.setOnClickListener(
            InviteClickListener(
                6,
                this
            )
        )

        // Observed with the view's lifecycle as owner, so these observers are removed when the
        // view is destroyed.
        viewMode.homeInfoLiveData.observe(
            viewLifecycleOwner,
            InviteHomeObserver(this)
        )
        viewMode.receiveResultLiveData.observe(
            viewLifecycleOwner,
            ShareResultObserver(this)
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed here rather than in onDestroyView, so logins while the view is
        // gone still call loadInviteHome.
        loading.dismiss()
        User.getInstance()
            .removeStateObserver(this)
    }


    fun copyExchangeCode() {
        // Copies whatever text the view currently shows.
        ClipboardUtils.copy(viewBinding.tvExchangeCode.text)
        ToastUtil.show(R.string.copy_to_clipboard_tip)
    }


    // Sends a tourist to login; returns true when the user is already logged in
    fun checkLogin(): Boolean {
        val isTourist = User.getInstance().isTourist
        if (isTourist) {
            // For a tourist this starts the login screen and then returns false.
            LoginRouter.Launcher.start(requireActivity(), null, 1)
        }
        return !isTourist
    }


    /**
     * The request runs on CloudExecutor's executor and results arrive on the main thread; both the
     * success and the failure consumer receive the same HomeInfoLoader, so the view model is
     * updated on either outcome.
     */
    private fun loadInviteHome() {
        val onLoaded = HomeInfoLoader(viewMode)
        val request = RequestBaseBean()
        CloudAPIBuilder.build(request).getInviteVipHomeInfo(request)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InviteVipHomeConsumer(onLoaded), FailureNullConsumer(onLoaded))
    }


    override fun onLogin(loginInfo: LoginInfo) {
        // Each login event triggers a new request while the observer stays registered.
        loadInviteHome()
    }


    /**
     * Logging out leaves the loaded data and views as they are.
     */
    override fun onLogout(loginInfo: LoginInfo?) {

    }

}
