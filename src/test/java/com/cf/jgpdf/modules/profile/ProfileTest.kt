/*
 * Tests for the profile screen. Before each test it signs in by phone and builds ProfileActivity,
 * which the tests drive through click and text helpers that look views up by id. One test links
 * WeChat by completing WXEntryActivity, then confirms the unlink dialog. One logs out and waits
 * for a tourist login with a new uid. The last checks that the only sign-in cannot be unlinked and
 * that the number is masked.
 */
package com.cf.jgpdf.modules.profile

import android.view.View
import android.widget.TextView
import com.cf.jgpdf.R
import com.cf.jgpdf.main.dialogWindow
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.withText
import com.cf.jgpdf.modules.login.openStarted
import com.cf.jgpdf.modules.login.signInByPhone
import com.cf.jgpdf.user.User
import com.cf.jgpdf.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The profile screen links and unlinks sign-ins and logs out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Set in signInAndOpenProfile before every test.
     */
    private lateinit var profile: ProfileActivity

    @Before
    fun signInAndOpenProfile() {
        signInByPhone("13800000201")
        profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
    }

    /**
     * The !! makes a missing id fail the test at the lookup instead of at a later assertion.
     */
    private fun click(id: Int) = profile.findViewById<View>(id)!!.performClick()

    private fun text(id: Int) = profile.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun weChatIsLinkedThenUnlinked() {
        click(R.id.ll_wechat)
        // openStarted stands in for the WeChat round trip through WXEntryActivity, and the status
        // then updates asynchronously.
        openStarted(WXEntryActivity::class.java)
        idleUntil("WeChat linked") { text(R.id.tv_wechat_status) == profile.getString(R.string.common_have_bind) }

        click(R.id.ll_wechat)
        // Unlinking asks first; the confirm button is found by its text in the dialog's window.
        dialogWindow().withText(profile.getString(R.string.common_confirm)).performClick()
        idleUntil("WeChat unlinked") { text(R.id.tv_wechat_status) == profile.getString(R.string.common_have_unbind) }
        // isWeChatBound reports an Int here, and 0 after the unlink.
        assertEquals(0, User.instance.loginInfo!!.isWeChatBound())
    }

    @Test
    fun logoutLeavesATourist() {
        // The uid is kept so the test can show that the tourist login gets a different one.
        val account = User.instance.loginInfo!!.uid
        click(R.id.tv_logout)

        // The screen starts finishing within the click itself; the new login arrives later.
        assertTrue(profile.isFinishing)
        idleUntil("the tourist login") { User.instance.isTourist && User.instance.loginInfo?.uid?.isNotBlank() == true }
        assertNotEquals(account, User.instance.loginInfo!!.uid)
    }

    @Test
    fun theOnlySignInCannotBeUnlinked() {
        click(R.id.ll_phone_num)
        assertEquals(profile.getString(R.string.profile_unable_unbind_account), ShadowToast.getTextOfLatestToast())
        // Only the middle four digits are masked: "13800000201" keeps "138" and "0201", giving
        // "138****0201".
        assertEquals("138****0201", text(R.id.tv_phone_num))
    }
}
