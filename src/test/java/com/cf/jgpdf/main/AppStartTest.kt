/*
 * Drives the app's start one screen at a time, because Robolectric records the activity an
 * activity starts but does not launch it. Each step reads that recorded intent and builds the next
 * activity from it. freshInstall resets the two stored start flags before each test, and
 * startFromSplash polls until the splash has started something. openHome builds MainActivity and
 * runs its pending messages, and homeFragment reads what the home container then holds. The tests
 * check the screen chosen for each pair of flags, the tab and intake extras of the home screen,
 * and the fragment behind each tab.
 */
package com.cf.jgpdf.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import base.storage.KeyValueStore
import com.cf.jgpdf.R
import com.cf.jgpdf.main.welcome.WelcomeActivityNew
import com.cf.jgpdf.main.welcome.WelcomeViewModel
import com.cf.jgpdf.modules.tabfile.FileFragment
import com.cf.jgpdf.modules.tabmine.MineFragment
import com.cf.jgpdf.modules.tabprint.PrintHomeFragment
import com.cf.jgpdf.modules.tabscan.hot.HotFragmentNew
import com.cf.jgpdf.modules.talrotor.TalroTorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start (issue 5): splash, welcome pages and privacy agreement, home screen and its five tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** Each test starts as a fresh install: KeyValueStore keeps its preferences for the whole JVM. */
    @Before
    fun freshInstall() {
        KeyValueStore.getInstance().run {
            put("key_is_first_launch", true)
            put("key_is_agree_privacy_agreement", false)
            // The values are committed at once, so the splash started right after reads them.
            commit()
        }
    }

    /** Starts the launcher and returns the screen the splash opens once the background start is done. */
    private fun startFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash moves on only after its background start, so a single idle isn't enough;
        // idleUntil keeps running the looper until an intent is recorded.
        idleUntil("the splash to move on") {
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        assertTrue(splash.isFinishing)
        // The test fails here if the splash started nothing.
        return next!!
    }

    private fun homeFragment(home: MainActivity): Fragment? =
        home.supportFragmentManager.findFragmentById(R.id.home_frag_container)

    private fun openHome(intent: Intent): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Fragment transactions posted during setup run here, before the container is checked.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun firstLaunchShowsWelcomeAndAgreeingOpensTheScanTab() {
        val next = startFromSplash()
        assertEquals(WelcomeActivityNew::class.java.name, next.component!!.className)

        val welcome: Activity = Robolectric.buildActivity(WelcomeActivityNew::class.java, next).setup().get()
        val pager = welcome.findViewById<ViewPager2>(R.id.view_pager)!!
        // Jumps to the last welcome page without animation; after the idle, the agreement dialog
        // is expected on screen.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Clicks the shown text view in the dialog whose text is the agree string, as the user's
        // tap would.
        dialog.window!!.decorView.withText(welcome.getString(R.string.common_agree)).performClick()

        val main = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(welcome.isFinishing)
        // With no tab extra, the home screen opens on HotFragmentNew.
        assertTrue(homeFragment(openHome(main)) is HotFragmentNew)
    }

    @Test
    fun laterStartsShowTheWelcomePagesUntilThePrivacyAgreementIsAccepted() {
        // Marking only the first launch as done still leads to the welcome screen; MainActivity
        // follows only once the privacy agreement is marked too.
        WelcomeViewModel.markFirstLaunchDone()
        assertEquals(WelcomeActivityNew::class.java.name, startFromSplash().component!!.className)
        WelcomeViewModel.markPrivacyAgreed()
        assertEquals(MainActivity::class.java.name, startFromSplash().component!!.className)
    }

    @Test
    fun theHomeScreenOpensTheAskedTabAndHandsAnIntakeOn() {
        val intake = "com.cf.jgpdf.modules.fileshare.ImagesToPdfActivity"
        // Asks for tab 2 and for an intake activity, with file_from as an extra that should reach
        // it.
        val home = openHome(Intent().putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 2)
            .putExtra(MainActivity.EXTRA_TARGET_ACTIVITY, intake).putExtra("file_from", 2))
        assertTrue(homeFragment(home) is PrintHomeFragment)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(intake, next.component!!.className)
        assertEquals(2, next.getIntExtra("file_from", 0))
        // The target-activity extra is used to choose the next screen and is not passed on to it.
        assertFalse(next.hasExtra(MainActivity.EXTRA_TARGET_ACTIVITY))
    }

    @Test
    fun eachTabShowsItsFragmentOnAClick() {
        val home = openHome(Intent())
        val tabs = home.binding.homeTabLayout
        // The home screen opens on HotFragmentNew, tab 3 here, so index 3 comes last, after a
        // switch away from it, and its click changes tabs.
        val expected = listOf(
            0 to FileFragment::class.java,
            1 to TalroTorFragment::class.java,
            2 to PrintHomeFragment::class.java,
            4 to MineFragment::class.java,
            3 to HotFragmentNew::class.java,
        )
        for ((index, fragment) in expected) {
            // Clicks the tab's own view as a finger would, which goes through the tab layout's own
            // handling.
            tabs.getTabAt(index)!!.view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("tab $index", fragment.isInstance(homeFragment(home)))
        }
    }
}
