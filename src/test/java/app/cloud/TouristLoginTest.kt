package app.cloud

import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A first start logs in as a tourist against the server; the VIP info then reads unpaid. */
@RunWith(RobolectricTestRunner::class)
class TouristLoginTest {

    @Test
    fun touristLoginThenVipInfo() {
        // the app's start (AppProcessMain.asynInit) logs in
        idleUntil("the tourist login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
        assertTrue(User.instance.isTourist)

        UserBehavior.instance.fetchVipInfo(null)
        idleUntil("the VIP info") { User.instance.vipInfo != null }
        assertFalse(User.instance.isVip)
    }
}
