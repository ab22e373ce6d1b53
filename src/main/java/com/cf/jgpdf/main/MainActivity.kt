package com.cf.jgpdf.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.cloud.api.CloudAPIBuilder
import app.cloud.api.ObtainedVipMapper
import app.home.tabs.HomeTabController
import app.startup.CheckVipErrorLogger
import app.startup.InvitedVipListener
import com.cf.jgpdf.databinding.MainActivityBinding
import com.cf.jgpdf.modules.tabnavigator.TabViewModel
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import com.cf.jgpdf.wxapi.WXRegister
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The home screen: five tabs under HomeTabController. It opens on the tab that
 * extra_target_tab_index names (the scan tab by default), and hands an intake from another app
 * (target_activity) on to the screen it names with the other extras.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TARGET_TAB_INDEX = "extra_target_tab_index"
        const val EXTRA_TARGET_ACTIVITY = "target_activity"

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Back to the home screen from deeper screens, which close above it. */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    lateinit var binding: MainActivityBinding
    private lateinit var tabController: HomeTabController
    private var vipPopup: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(WXRegister(this))
        val tabViewModel = ViewModelProvider(this).get(TabViewModel::class.java)
        tabController = HomeTabController(
            this, binding, tabViewModel, supportFragmentManager,
            intent.getIntExtra(EXTRA_TARGET_TAB_INDEX, -1)
        )
        forwardIntake(intent)
        checkInvitedVip()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val tab = intent.getIntExtra(EXTRA_TARGET_TAB_INDEX, -1)
        if (tab >= 0) {
            tabController.selectTab(tab)
        }
        forwardIntake(intent)
    }

    /** Opens the screen an intake names, with the intake's other extras. */
    private fun forwardIntake(intent: Intent) {
        val target = intent.getStringExtra(EXTRA_TARGET_ACTIVITY) ?: return
        intent.removeExtra(EXTRA_TARGET_ACTIVITY)
        val next = Intent(intent).setClassName(this, target)
        next.flags = 0
        startActivity(next)
    }

    /** Shows the invited-VIP dialog when the server says a VIP gift arrived. */
    private fun checkInvitedVip() {
        val request = RequestBaseBean()
        vipPopup = CloudAPIBuilder.build(request).queryVipPop(request)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .flatMap(ObtainedVipMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InvitedVipListener(this), CheckVipErrorLogger.instance)
    }

    override fun onDestroy() {
        vipPopup?.dispose()
        super.onDestroy()
    }
}
