/*
 * Shows the mine tab: nickname, avatar, VIP expiry text and an update hint, bound to a
 * MineViewModel. onCreateView inflates the binding and makes the view model through its own
 * factory. onActivityCreated then adds observers tied to the view lifecycle, wires the click
 * handlers and draws the header once. A login state listener is added in onResume and removed in
 * onDestroyView. updateUserInfo is the one routine that redraws the header, and the companion
 * extension fetchJSONData lets other code trigger it.
 */
package com.cf.jgpdf.modules.tabmine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.action.MineAccountStateObserver
import app.home.action.MineBooleanObserver
import app.home.action.MineExchangeClickListener
import app.home.action.MineUserObserver
import app.home.action.mine.MineLoginListener
import app.image.ImageLoader
import app.report.vip.SyreLioEvent
import app.stats.MainEvent
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.TabMineFragmentNewBinding
import com.cf.jgpdf.modules.appcorewraper.ScaleType
import com.cf.jgpdf.modules.tabmine.viewmodel.MineViewModel
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.user.UserBehavior
import com.tencent.bugly.beta.Beta
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.MineClickHandler

class MineFragment : Fragment() {
    lateinit var binding: TabMineFragmentNewBinding
    lateinit var viewModel: MineViewModel
    /**
     * Lazy because viewModel is lateinit and is only set in onCreateView; building the listener at
     * construction would read it unset and throw. It is first used in onResume, after the view
     * model exists.
     */
    private val loginListener by lazy { MineLoginListener(viewModel) }

    companion object {
        /**
         * Being declared inside the class, this extension can call the private updateUserInfo for
         * any MineFragment receiver.
         */
        fun MineFragment.fetchJSONData() {
            updateUserInfo()
        }

        /**
         * requireContext throws if the fragment is not attached when this runs.
         */
        fun MineFragment.openUsageTutorial() {
            JsSupportWebActivity.startWithUrlAndTitle(
                requireContext(),
                "https://docs.example/using_tutorials.html",
                getString(R.string.use_lead_text)
            )
        }
    }

    private fun updateUserInfo() {
        // With no user value nothing in the header changes, but the update hint below is still
        // set.
        viewModel.user.value?.let { userObject ->
            if (viewModel.accountState.value == MineViewModel.AccountState.UN_LOGIN) {
                binding.tabMineAvatar.setImageResource(R.drawable.tab_mine_default_avatar)
            } else {
                binding.tabMineNickname.text = userObject.basicInfo?.nickname
                ImageLoader.loadImageOptions(
                    url = userObject.basicInfo?.avatar,
                    view = binding.tabMineAvatar,
                    scaleType = ScaleType.NONE,
                    placeholderResId = R.drawable.tab_mine_default_avatar,
                )
                userObject.vipInfo?.let {
                    // isVip() yields a number, and only 1 counts as VIP.
                    val fashion = it.isVip() == 1
                    // expireTime is scaled by 1000 because Date takes milliseconds, so 1,000
                    // becomes 1,000,000.
                    val time = (it.expireTime * 1000).toLong()
                    // The date uses a fixed pattern and locale and the device's default time zone.
                    val dead = SimpleDateFormat("yyyy/MM/dd", Locale.SIMPLIFIED_CHINESE).format(Date(time))
                    binding.tabMineVipExpireInfo.text =
                        if (fashion) getString(R.string.mine_vip_dead_line, dead) else ""
                    // The VIP event is reported only for VIP users, once each time the header is
                    // redrawn.
                    if (fashion) {
                        SyreLioEvent.reportSyreLio(1, 0, 0)
                    }

                }
            }
        }
        // The hint shows only when Bugly's Beta returns upgrade info; null hides it.
        binding.tvUpdateTips.visibility = Beta.getUpgradeInfo()?.let {
            View.VISIBLE
        } ?: View.GONE
    }

    /**
     * Runs after onCreateView, so binding and viewModel are already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.accountState.observe(
            viewLifecycleOwner,
            MineAccountStateObserver(this)
        )

        viewModel.isLogin.observe(viewLifecycleOwner, MineBooleanObserver(this@MineFragment))
        // user is tied to viewLifecycleOwner, like the two observers above.
        viewModel.user.observe(viewLifecycleOwner, MineUserObserver(this@MineFragment))

        // Each click action is selected by its id
        binding.menuContainer.setOnClickListener(MineClickHandler(3, this@MineFragment))
        // The numbers given to MineClickHandler pick the action. The same handler type serves
        // every view below except firstContainer.
        binding.secondContainer.setOnClickListener(MineClickHandler(4, this@MineFragment))
        binding.headerContainer.setOnClickListener(MineClickHandler(5, this@MineFragment))
        binding.secondLabel.setOnClickListener(MineClickHandler(6, this@MineFragment))
        binding.bottomContainer.setOnClickListener(MineClickHandler(7, this@MineFragment))
        binding.actionButton.setOnClickListener(MineClickHandler(8, this@MineFragment))
        binding.tabMineAvatar.setOnClickListener(MineClickHandler(0, this@MineFragment))
        binding.fourthLabel.setOnClickListener(MineClickHandler(1, this@MineFragment))
        binding.footerContainer.setOnClickListener(MineClickHandler(2, this@MineFragment))
        // firstContainer uses its own exchange listener instead of a numbered MineClickHandler.
        binding.firstContainer.setOnClickListener(MineExchangeClickListener(this@MineFragment))

        // LiveData observers deliver only once the view lifecycle is started, so this call fills
        // the header straight away.
        updateUserInfo()

        SyreLioEvent.reportSyreLio(2, 0, 0)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment attaches the returned root itself.
        binding = TabMineFragmentNewBinding.inflate(inflater)
        // Lets data binding expressions observe LiveData from the view model.
        binding.lifecycleOwner = this
        // The provider is scoped to this fragment. The custom factory builds a MineViewModel with
        // no arguments.
        viewModel =
            ViewModelProvider(
                this,
                ViewModuleFactory()
            ).get(MineViewModel::class.java)
        // Feeds the view model to the layout's binding expressions.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The same observer each resume, so it is added once; onDestroyView removes it.
        UserBehavior.instance.addStateObserver(loginListener)
        // Tracked on every resume, not only the first.
        MainEvent.trackEvent(3, 1, 0)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onResume, so the listener stops getting state changes once the
        // view is gone.
        UserBehavior.instance.removeStateObserver(loginListener)
    }
    inner class ViewModuleFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always returns a MineViewModel, whatever class is asked for; the only get call here
            // requests MineViewModel.
            return MineViewModel() as T
        }
    }

}
