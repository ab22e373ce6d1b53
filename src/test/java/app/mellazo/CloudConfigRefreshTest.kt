package app.mellazo

import com.cf.jgpdf.main.TestMainApplication
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import com.cf.jgpdf.repo.mellazo.bean.talrotor.TalroTorBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The cloud config refresh downloads the index's files, and the app then reads the download. */
@RunWith(RobolectricTestRunner::class)
class CloudConfigRefreshTest {

    @Test
    fun refreshedConfigIsReadFromTheDownload() {
        // the server's copy now differs from the bundled asset, so the value read shows where it came from
        val conf = File(TestMainApplication.server!!.assetsDir, "cloud_doc_convert_conf.json")
        val bundled = conf.readText()
        conf.writeText(bundled.replace("\"convert_size\": 10", "\"convert_size\": 42"))
        try {
            CloudIndexTask().run()
            val downloaded = File(MellaZoCenter.instance.resolveConfPath("cloud_doc_convert_conf.json"))
            idleUntil("the download") { downloaded.isFile && downloaded.readText().contains("42") }

            var read: TalroTorBean? = null
            MellaZoCenter.instance.loadTalroTorConf { _, bean -> read = bean }
            idleUntil("the parsed config") { read != null }
            assertEquals(42, read!!.convertSize)
        } finally {
            conf.writeText(bundled)
        }
    }
}
