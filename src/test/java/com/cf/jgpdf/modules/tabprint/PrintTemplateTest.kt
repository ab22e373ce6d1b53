package com.cf.jgpdf.modules.tabprint

import android.content.Intent
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.tap
import com.cf.jgpdf.main.tree
import com.cf.jgpdf.main.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A template chosen on the print tab is downloaded, previewed and printed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrintTemplateTest {

    @Test
    fun aTemplateIsDownloadedPreviewedAndPrinted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 2)
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        val root = home.window.decorView
        idleUntil("the templates") { root.tree().any { it is android.widget.TextView && it.text == "横线纸" && it.isShown } }

        root.withText("横线纸").tap()
        var next: Intent? = null
        idleUntil("the downloaded template") { next = shadowOf(home).nextStartedActivity; next != null }
        assertEquals(PrintPreviewActivity::class.java.name, next!!.component!!.className)
        val preview = Robolectric.buildActivity(PrintPreviewActivity::class.java, next).setup().visible().get()
        assertTrue(preview.viewModel.printReady.get())

        preview.window.decorView.withText("Print").tap()
        assertTrue(preview.viewModel.printJob!!.isCompleted)
    }
}
