package app.mellazo

import android.os.Looper
import app.util.AppContextHolder
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.repo.mellazo.bean.talrotor.TalroTorBean
import com.cf.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Job 27: the cloud config refresh downloads the index's files, and the app then reads the download. */
@RunWith(RobolectricTestRunner::class)
class CloudConfigRefreshTest {

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun refreshedConfigIsReadFromTheDownload() {
        // the server's copy differs from the bundled asset, so the value read shows where it came from
        val served = Files.createTempDirectory("cloud-conf").toFile()
        File("src/main/assets").listFiles()!!.filter { it.isFile }.forEach { it.copyTo(File(served, it.name)) }
        val conf = File(served, "cloud_doc_convert_conf.json")
        conf.writeText(conf.readText().replace("\"convert_size\": 10", "\"convert_size\": 42"))
        val server = StubServer.start(Files.createTempDirectory("stub-server").toFile(), served)
        try {
            server.installAsProxy()
            AppContextHolder.init(RuntimeEnvironment.getApplication())

            CloudIndexTask().run()
            val downloaded = File(MellaZoCenter.instance.resolveConfPath("cloud_doc_convert_conf.json"))
            waitFor("the download") { downloaded.isFile && downloaded.readText().contains("42") }

            var read: TalroTorBean? = null
            MellaZoCenter.instance.loadTalroTorConf { _, bean -> read = bean }
            waitFor("the parsed config") { read != null }
            assertEquals(42, read!!.convertSize)
        } finally {
            server.close()
        }
    }
}
