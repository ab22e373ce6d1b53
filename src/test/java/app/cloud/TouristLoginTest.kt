package app.cloud

import android.os.Looper
import app.config.AppConfigLoader
import app.util.AppContextHolder
import base.storage.KeyValueStore
import com.cf.jgpdf.user.User
import com.cf.jgpdf.user.UserBehavior
import com.cf.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Job 18 and the start: a first start logs in as a tourist against the server; the VIP info then reads unpaid. */
@RunWith(RobolectricTestRunner::class)
class TouristLoginTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(Files.createTempDirectory("stub-server").toFile(), File("src/main/assets"))
        server.installAsProxy()
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        // the app's own test-server switch
        KeyValueStore.getInstance().run {
            put("cf_app_config", "{\"enableTestServer\":true}")
            commit()
        }
        AppConfigLoader.load()
    }

    @After
    fun stopServer() = server.close()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun touristLoginThenVipInfo() {
        UserBehavior.instance.login2(null)
        waitFor("the tourist login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
        assertTrue(User.instance.isTourist)

        UserBehavior.instance.fetchVipInfo(null)
        waitFor("the VIP info") { User.instance.vipInfo != null }
        assertFalse(User.instance.isVip)
    }
}
