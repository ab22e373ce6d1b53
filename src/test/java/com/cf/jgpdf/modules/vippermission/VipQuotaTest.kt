package com.cf.jgpdf.modules.vippermission

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.vip.dialog.TalroTorVipPermission
import com.cf.jgpdf.R
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.login.openStarted
import com.cf.jgpdf.modules.login.signInByPhone
import com.cf.jgpdf.modules.web.JsSupportWebActivity
import com.cf.jgpdf.repo.cloud.CloudExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The quota dialog of a free account counts its tries down to the VIP gate; ads have no fill. */
@RunWith(RobolectricTestRunner::class)
class VipQuotaTest {

    private var unlocked = 0

    /** Asks for the feature as the conversion screens do and returns the dialog the answer shows. */
    private fun ask(activity: Activity, feature: VipBase): Dialog {
        val before = ShadowDialog.getLatestDialog()
        feature.showDialog(activity) { _, _ -> unlocked++ }
        idleUntil("the quota dialog") {
            val d = ShadowDialog.getLatestDialog()
            d !== before && d.isShowing && d.findViewById<View>(R.id.btn_positive) != null
        }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun freeTriesCountDownToTheVipGate() {
        signInByPhone("13800000401")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val conversion = TalroTorVipPermission()

        for (left in listOf(2, 1)) {
            val offer = ask(home, conversion).findViewById<TextView>(R.id.btn_negative)!!
            assertTrue(offer.text.toString(), offer.isShown && offer.text.contains("$left"))
            offer.performClick()
            // the feature was used: the use is counted
            conversion.reportShown()
            idleUntil("the count") { CloudExecutor.getExecutor().run { activeCount == 0 && queue.isEmpty() } }
        }
        assertEquals(2, unlocked)

        val gate = ask(home, conversion)
        assertFalse(gate.findViewById<View>(R.id.btn_negative)!!.isShown)
        gate.findViewById<View>(R.id.btn_positive)!!.performClick()
        openStarted(JsSupportWebActivity::class.java)
        assertEquals(2, unlocked)
    }
}
