/*
 * openLogin waits for the login made at the app's start, so a uid exists before each test builds
 * the login screen. Fields and buttons are then driven by view id through type and click. The
 * phone test reads the SMS code that TestMainApplication.server recorded. The WeChat test opens
 * the WXEntryActivity that the sign-in starts. The refusal test checks the toast for each rule in
 * turn.
 */
package com.cf.jgpdf.modules.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.cf.jgpdf.R
import com.cf.jgpdf.main.TestMainApplication
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.user.User
import com.cf.jgpdf.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signing in on the login screen, by phone and SMS code or by WeChat. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        idleUntil("the start's login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * The !! fails the test at once if the id is not in the layout.
     */
    private fun type(id: Int, text: String) = login.findViewById<EditText>(id)!!.setText(text)

    private fun click(id: Int) = login.findViewById<View>(id)!!.performClick()

    /** The agreement's checkbox, which has no id: the first child of its row. */
    private fun agree() = login.findViewById<ViewGroup>(R.id.ll_login_agreement)!!.getChildAt(0).performClick()

    @Test
    fun phoneAndSmsCodeSignIn() {
        val phone = "13800000101"
        type(R.id.et_phone, phone)
        click(R.id.tv_get_verification_code)
        // The wait ends once the server has a code for this phone, which is then typed in.
        idleUntil("the SMS") { TestMainApplication.server!!.smsCode(phone) != null }
        type(R.id.et_verification_code, TestMainApplication.server!!.smsCode(phone)!!)
        agree()
        click(R.id.tv_login)

        idleUntil("the login") { login.isFinishing }
        // A success finishes the screen with RESULT_OK and shows the phone masked, with its middle
        // four digits starred.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertFalse(User.instance.isTourist)
        assertEquals("138****0101", User.instance.basicInfo?.maskMobile)
    }

    @Test
    fun weChatSignIn() {
        agree()
        click(R.id.tv_login_wechat_logo)
        // WeChat answers by opening the app's WXEntryActivity
        openStarted(WXEntryActivity::class.java)

        idleUntil("the login") { login.isFinishing }
        assertFalse(User.instance.isTourist)
        // The new login reports itself WeChat-bound as 1.
        assertEquals(1, User.instance.loginInfo!!.isWeChatBound())
    }

    @Test
    fun refusedSignInsSayWhyAndKeepTheScreen() {
        // The uid before any attempt, used to show that refusals leave the session unchanged.
        val before = User.instance.loginInfo!!.uid
        // Refusals are checked in order. An empty phone comes first, then an unchecked agreement.
        // After agreeing comes a wrong code, which only the server rejects, hence the wait for its
        // answer.
        click(R.id.tv_login)
        assertEquals(login.getString(R.string.login_phone_is_empty), ShadowToast.getTextOfLatestToast())

        type(R.id.et_phone, "13800000102")
        type(R.id.et_verification_code, "000000")
        click(R.id.tv_login)
        assertEquals(login.getString(R.string.login_agreement_invalid), ShadowToast.getTextOfLatestToast())

        agree()
        click(R.id.tv_login)
        idleUntil("the server's answer") {
            ShadowToast.getTextOfLatestToast() == login.getString(R.string.login_verification_code_invalid)
        }
        assertFalse(login.isFinishing)
        assertEquals(before, User.instance.loginInfo!!.uid)
    }
}
