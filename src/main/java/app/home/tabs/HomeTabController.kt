/*
 * Drives the home screen's bottom tabs. It seeds three visible tab states in TabViewModel and
 * listens for tab selection. Each selection swaps the fragment in the container, sets the status
 * bar color, repaints the tab icons and reports a MainEvent. Tab visibility changes reach the tabs
 * through TabVisibilityObserver. Two LiveEvents channels route back into this controller through
 * HomeTabObserver, and the camera button through ScanButtonListener; both reach the layout through
 * the public mainBinding.
 */
package app.home.tabs

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.stats.MainEvent
import app.util.Logger
import bus.LiveEvents
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.MainActivityBinding
import com.cf.jgpdf.modules.talrotor.TalroTorFragment
import com.cf.jgpdf.modules.tabfile.FileFragment
import com.cf.jgpdf.modules.tabmine.MineFragment
import com.cf.jgpdf.modules.tabnavigator.TabIndex
import com.cf.jgpdf.modules.tabnavigator.TabViewModel
import com.cf.jgpdf.modules.tabprint.PrintHomeFragment
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew
import com.google.android.material.tabs.TabLayout
import unnamed.HomeTabObserver

class HomeTabController(
    lifecycleOwner: AppCompatActivity,
    binding: MainActivityBinding,
    vm: TabViewModel,
    fragmentMgr: FragmentManager,
    private var initialTab: Int
) :
    TabLayout.OnTabSelectedListener {

    private var activity: AppCompatActivity = lifecycleOwner
    var mainBinding: MainActivityBinding = binding
    private var viewModel: TabViewModel = vm
    private var fragmentManager: FragmentManager = fragmentMgr

    init {
        //存储到viewModel中
        val tabList : MutableList<TabItemState> = ArrayList()
        // Only three states are seeded, and TabVisibilityObserver applies them by index, so only
        // tabs 0 to 2 get their visibility from this list.
        tabList.add(TabItemState())
        tabList.add(TabItemState())
        tabList.add(TabItemState())
        viewModel.tabItems.setValue(tabList)
        Logger.log("tablist", tabList)

        val tabLayout = mainBinding.homeTabLayout
        // Registered before the initial selection below, so that selectTab reaches onTabSelected
        // through this listener.
        tabLayout.addOnTabSelectedListener(this)

        // LiveData delivers the seeded list once the activity is at least started, so the hiding
        // and showing of tabs can happen after this constructor returns.
        viewModel.tabItems.observe(activity, TabVisibilityObserver(this))

        // -1 means no tab was requested; position 3 is the default. The first tab is selected
        // already, so asking for it would be a reselect that shows nothing.
        if (initialTab == -1) {
            selectTab(3)
        } else if (initialTab == tabLayout.selectedTabPosition) {
            onTabSelected(tabLayout.getTabAt(initialTab))
        } else {
            selectTab(initialTab)
        }

        //注册事件
        LiveEvents.get("file_tab_bottom_bar_change", Int::class.javaObjectType)
            .observe(activity, HomeTabObserver(0, this))

        // Both channels share HomeTabObserver; only its first argument, 0 or 1, tells the two
        // sources apart.
        LiveEvents.get("switch_tab", Int::class.javaObjectType)
            .observe(activity, HomeTabObserver(1, this))

        mainBinding.tabScanCamera.setOnClickListener(ScanButtonListener(this))


    }

    /**
     * An out-of-range index gives a null tab and nothing happens. Selecting the tab that is
     * already selected only fires onTabReselected, which is empty.
     */
    fun selectTab(tabIndex: Int) {
        val tab = mainBinding.homeTabLayout.getTabAt(tabIndex)
        tab?.select()
    }

    /**
     * A null tab falls back to the file tab's position for fragment, icon and event choice, but
     * leaves the camera button as it was. Every call builds a new fragment instance, even when the
     * same tab is selected again.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position =
            tab?.position ?: TabIndex.TAB_FILE.ordinal

        // File, scan, print and invite tabs use a white bar with dark status icons.
        if (position == TabIndex.TAB_FILE.ordinal) {
            val statusColor = activity.resources.getColor(R.color.common_white)
            setStatusColor(activity, statusColor)
            setLightStatusBar(activity)
            showFragment(FileFragment())

        } else if (position == TabIndex.TAB_SCAN.ordinal) {
            val statusColor = activity.resources.getColor(R.color.common_white)
            setStatusColor(activity, statusColor)
            setLightStatusBar(activity)
            showFragment(HotFragmentNew())

        } else if (position == TabIndex.TAB_PRINT.ordinal) {
            val statusColor = activity.resources.getColor(R.color.common_white)
            setStatusColor(activity, statusColor)
            setLightStatusBar(activity)
            showFragment(PrintHomeFragment())
        } else if (position == TabIndex.TAB_MINE.ordinal) {
            // setStatusColor zeroes systemUiVisibility, and this branch does not call
            // setLightStatusBar, so a light-status-bar flag set by an earlier tab is cleared under
            // the red bar.
            val statusColor = activity.resources.getColor(R.color.tab_scan_red)
            setStatusColor(activity, statusColor)
            showFragment(MineFragment())
        } else if (position == TabIndex.TAB_INVITE.ordinal) {
            val statusColor = activity.resources.getColor(R.color.common_white)
            setStatusColor(activity, statusColor)
            setLightStatusBar(activity)
            showFragment(TalroTorFragment())
        } else {
            // An unknown position shows the file fragment on a white bar, but without the
            // dark-icon flag.
            val statusColor = activity.resources.getColor(R.color.common_white)
            setStatusColor(activity, statusColor)
            showFragment(FileFragment())
        }

        val count =
            mainBinding.homeTabLayout.tabCount
        // The range includes count itself. getTabAt returns null for that index, and updateTabIcon
        // skips a null tab.
        for (i in 0..count) {
            val selected = i == position
            val iconTab = mainBinding.homeTabLayout.getTabAt(i)
            // Each known position swaps between its normal and selected drawable; a position
            // matching no TabIndex keeps its icon.
            if (i == TabIndex.TAB_FILE.ordinal) {
                updateTabIcon(
                    iconTab,
                    selected,
                    R.drawable.home_icon_file_normal,
                    R.drawable.home_icon_file_select
                )
            } else if (i == TabIndex.TAB_SCAN.ordinal) {
                updateTabIcon(
                    iconTab,
                    selected,
                    R.drawable.home_icon_scan_normal,
                    R.drawable.home_icon_scan_select
                )
            } else if (i == TabIndex.TAB_PRINT.ordinal) {
                updateTabIcon(
                    iconTab,
                    selected,
                    R.drawable.home_icon_print_normal,
                    R.drawable.home_icon_print_select
                )
            } else if (i == TabIndex.TAB_MINE.ordinal) {
                updateTabIcon(
                    iconTab,
                    selected,
                    R.drawable.home_icon_mine_normal,
                    R.drawable.home_icon_mine_select
                )
            } else if (i == TabIndex.TAB_INVITE.ordinal) {
                updateTabIcon(
                    iconTab,
                    selected,
                    R.drawable.home_icon_invite_normal,
                    R.drawable.home_icon_invite_select
                )
            }
        }

        if (tab != null) {
            if (tab.position == TabIndex.TAB_FILE.ordinal) {
                //首页拍照按钮显示
                mainBinding.tabScanCamera.visibility = View.VISIBLE
            } else if (tab.position == TabIndex.TAB_SCAN.ordinal) {
                //首页拍照按钮显示
                mainBinding.tabScanCamera.visibility = View.VISIBLE
            } else {
                //首页拍照按钮隐藏
                mainBinding.tabScanCamera.visibility = View.GONE
            }
        }

        // Maps the tab to a module code: file gives 2, print 1, invite 5, and any other tab
        // reports its own position. Example: a tab at position 3 gives module 3 with action 1,
        // while print gives module 1 with action 7.
        var module = 0x02
        val moduleTab = tab?.position ?: TabIndex.TAB_FILE.ordinal
        if (moduleTab == TabIndex.TAB_FILE.ordinal) {
            module = 0x02
        } else if (moduleTab == TabIndex.TAB_PRINT.ordinal) {
            module = 0x01
        } else if (moduleTab == TabIndex.TAB_INVITE.ordinal) {
            module = 0x05
        } else {
            module = moduleTab
        }

        var action = 0x01.toByte()
        if(module == 0x01){
            action = 0x07.toByte()
        }

        // The module is narrowed to a byte; the last argument is always 0 here.
        MainEvent.report(module.toByte(), action, 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    fun showFragment(fragment : Fragment){
        val transaction = fragmentManager.beginTransaction()
        val containerId = R.id.home_frag_container
        transaction.replace(containerId, fragment)
        // commitAllowingStateLoss lets the swap run even after the activity has saved its state,
        // at the risk of the change being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 设置状态栏颜色，并取消内容延伸到状态栏
     */
    private fun setStatusColor(activity: Activity, color: Int) {
        // Clearing translucency and resetting systemUiVisibility to 0 also drops any earlier
        // light-status-bar flag, so the caller must call setLightStatusBar afterward when dark
        // icons are wanted.
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        window.decorView.systemUiVisibility = 0
        // The first child of the content view stops fitting system windows, and insets are
        // re-requested so its padding is recomputed.
        val childAt = (window.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        if (childAt != null) {
            if (Build.VERSION.SDK_INT < 26) {
                ViewCompat.setFitsSystemWindows(childAt, false)
            } else {
                childAt.fitsSystemWindows = false
            }
            ViewCompat.requestApplyInsets(childAt)
        }
    }

    /**
     * 状态栏使用深色图标和文字
     */
    private fun setLightStatusBar(activity: Activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. OR-ing keeps the other visibility flags,
        // and older versions keep their default icons.
        if (Build.VERSION.SDK_INT >= 23) {
            val window = activity.window
            if (window != null) {
                val decorView = window.decorView
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * 切换tabItem的状态
     */
    fun updateTabIcon(
        tab: TabLayout.Tab?,
        selected: Boolean,
        initIcon: Int,
        targetIcon: Int
    ) {
        // A null tab is a no-op, while a tab without a parent TabLayout throws. Text color is
        // applied only when the tab has a custom view holding an android.R.id.text1 TextView.
        if (tab != null) {
            val itemIcon = if (selected) targetIcon else initIcon
            val tabLayout =
                tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
            val iconDrawable = AppCompatResources.getDrawable(tabLayout.context, itemIcon)
            tab.setIcon(iconDrawable)
            val colorId = if (selected) R.color.home_tab_color_select else R.color.home_tab_color_normal
            val tabView = tab.customView
            val textView = tabView?.findViewById<TextView>(android.R.id.text1)
            if (textView != null) {
                textView.setTextColor(textView.context.resources.getColor(colorId))
            }
        }
    }
}
