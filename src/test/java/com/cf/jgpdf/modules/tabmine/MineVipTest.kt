package com.cf.jgpdf.modules.tabmine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cf.jgpdf.R
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.TestMainApplication
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.login.signInByPhone
import com.cf.jgpdf.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The Me tab shows a VIP account's expiry and the renew button once the server holds a paid VIP, and hears each sign-in once. */
@RunWith(RobolectricTestRunner::class)
class MineVipTest {

    private fun meTab(): View {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 4))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home.findViewById(R.id.home_frag_container)!!
    }

    private fun shown(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) return view.isShown
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) if (shown(view.getChildAt(i), text)) return true
        }
        return false
    }

    @Test
    fun aPaidVipSeesItsExpiryAndRenew() {
        signInByPhone("13800000601")
        val member = meTab()
        idleUntil("the member's tab") { shown(member, member.context.getString(R.string.open_vip)) }
        assertFalse(shown(member, member.context.getString(R.string.mine_renew_vip)))

        assertTrue(TestMainApplication.server!!.recordPayment(User.instance.loginInfo!!.uid, "yearly"))
        // the next sign-in reads the paid VIP
        signInByPhone("13800000601")
        idleUntil("the VIP info") { User.instance.isVip }
        val vip = meTab()
        idleUntil("the VIP's tab") { shown(vip, vip.context.getString(R.string.mine_renew_vip)) }
        val until = SimpleDateFormat("yyyy/MM/dd", Locale.SIMPLIFIED_CHINESE).format(Date(User.instance.vipInfo!!.expireTime * 1000))
        assertEquals(vip.context.getString(R.string.mine_vip_dead_line, until),
            vip.findViewById<TextView>(R.id.tab_mine_vip_expire_info)!!.text.toString())
        assertFalse(shown(vip, vip.context.getString(R.string.open_vip)))
    }

    @Test
    fun aSignInReachesTheTabOnceHoweverOftenItWasShown() {
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 4)).setup()
        // back from two other screens
        home.pause().resume().pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = home.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        var heard = 0
        tab.viewModel.user.observeForever { heard++ }
        heard = 0
        signInByPhone("13800000602")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, heard)
    }
}
