package com.cf.jgpdf.modules.talrotor

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileItemVM
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The Word to PDF picker lists the files its scan finds in the download folders. */
@RunWith(RobolectricTestRunner::class)
class SelectFileTest {

    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun aFileDeletedBeforeARescanIsNoLongerListed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val docx = File(File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }, "minutes.docx")
        docx.writeText("minutes")
        val scanner = GCoreWrapper.getInstance().dispatcher
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectFileActivity::class.java)
            .putExtra("extra_convert_type", ConvertType.WORD_2_PDF)
        val picker = Robolectric.buildActivity(SelectFileActivity::class.java, intent).setup().get()
        fun listed() = picker.curVM.items.any { (it as? SelectFileItemVM)?.bean?.filePath == docx.path }

        scanner.startScan()
        idleUntil("the file listed") { main.idleFor(Duration.ofMillis(100)); listed() && !scanner.dataManager.scanning }
        docx.delete()
        ShadowToast.reset()
        scanner.startScan()
        idleUntil("the rescan") { main.idleFor(Duration.ofMillis(100)); ShadowToast.getTextOfLatestToast() == "File scan finished" }
        assertFalse(listed())
    }
}
