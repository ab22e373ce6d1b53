/*
 * Runs one invite code through two phone accounts. The inviter opens the hosted invite page,
 * copies the code with the action button and tries to redeem it. After a logout, a second account
 * redeems the code twice. The inviter then signs back in to see the friend listed. Each redeem
 * outcome is read from the latest toast. logOut waits for the tourist session that follows it, so
 * the next signInByPhone starts from a fresh login.
 */
package com.cf.jgpdf.modules.invitevip

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.TabInviteFragmentBinding
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.invitevip.exchange.ExchangeVipActivity
import com.cf.jgpdf.modules.invitevip.invitehome.InviteFragment
import com.cf.jgpdf.modules.login.signInByPhone
import com.cf.jgpdf.modules.profile.ProfileActivity
import com.cf.jgpdf.modules.syrelio.SyreLioActivity
import com.cf.jgpdf.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The invite page's code (redeem/get_info) is redeemed by a friend's account on the redeem
 * screen (redeem/do_use), and the friend is listed on the inviter's free VIP screen. Nothing in the
 * app hosts the invite page, so the test hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class InviteCodeTest {

    /**
     * commitNow adds the fragment at once, so its view exists and its data binding can be fetched
     * straight away. The !! fails the test if the layout was not bound.
     */
    private fun invitePage(): TabInviteFragmentBinding {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = InviteFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return DataBindingUtil.getBinding(page.requireView())!!
    }

    private fun clipboard() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun logOut() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.tv_logout)!!.performClick()
        // The wait needs a tourist session with a nonblank uid before any account signs in again.
        idleUntil("the tourist login") { User.instance.isTourist && User.instance.loginInfo?.uid?.isNotBlank() == true }
    }

    /** Redeems on the redeem screen and returns what it says. */
    private fun redeem(code: String): String {
        val exchange = Robolectric.buildActivity(ExchangeVipActivity::class.java).setup().get()
        // The code is put into the field through the view binding rather than typed.
        exchange.viewBinding.editTextSearch.setText(code)
        // Clearing old toasts first means an earlier answer cannot end the wait below.
        ShadowToast.reset()
        exchange.findViewById<View>(R.id.exchange_btn)!!.performClick()
        // The wait ends on the first toast after the click, so redeem returns this click's answer.
        idleUntil("the answer") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aFriendRedeemsTheInviteCodeOnce() {
        signInByPhone("13800000501")
        val page = invitePage()
        // Waits until the code view no longer shows its placeholder text, which means the fetched
        // code has arrived.
        idleUntil("the invite code") { page.tvExchangeCode.text.toString() != page.root.context.getString(R.string.invite_get_code) }
        page.actionButton.performClick()
        // The action button put the code on the clipboard; its first item must match the code
        // shown.
        val code = clipboard().primaryClip!!.getItemAt(0).text.toString()
        assertEquals(page.tvExchangeCode.text.toString(), code)
        // Redeeming your own code is refused. Later, the friend's first try is recorded and a
        // second try is refused as already used.
        assertTrue(redeem(code).contains("your own"))

        logOut()
        signInByPhone("13800000502")
        assertTrue(redeem(code).contains("recorded"))
        assertTrue(redeem(code).contains("already used"))

        logOut()
        signInByPhone("13800000501")
        // the screen's invite button breathes without end, so frames come with the clock
        ShadowChoreographer.setPaused(true)
        val invites = Robolectric.buildActivity(SyreLioActivity::class.java).setup().get()
        val friends = invites.findViewById<RecyclerView>(R.id.free_vip_recycler_record_list)!!
        val end = System.currentTimeMillis() + 20_000
        // Frames are stepped by hand. Each round advances the clock 17 ms, about one 60 Hz frame,
        // and sleeps 20 ms of real time for background loading, for up to 20 seconds.
        while (friends.childCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
            Thread.sleep(20)
        }
        // The friend's one redemption gives exactly one row.
        assertEquals(1, friends.childCount)
    }
}
