/*
 * Robolectric tests, with native graphics, for the PDF editor, which writes a PDF from page
 * photos, and the viewer, which renders each page of a PDF to a file. Before each test, started()
 * waits until the startup login has set a uid. The editor test passes two page photos in the
 * intent and clicks save. It then polls the CurrentFile directory for a .pdf that PDFBox can open,
 * checks the page count, checks the edge-scroll animation, and opens an editor with no pages. The
 * viewer test writes a two-page PDF with PDFBox and waits for the adapter to hold two page files.
 * Posted UI work runs only when a test idles the main looper.
 */
package com.cf.jgpdf.modules.pdf

import android.content.Intent
import android.os.Looper
import app.common.CurrentFile
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType
import com.cf.jgpdf.user.User
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The PDF editor makes a PDF of a document's pages; the viewer shows a PDF's pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfTest {

    /**
     * Robolectric's main looper is paused, so posted work and animations advance only when this
     * shadow is idled.
     */
    private val main = shadowOf(Looper.getMainLooper())
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    /** The app's start has run (its login comes last, with the native library's load), as before any screen. */
    @Before
    fun started() {
        // Screens read the login during setup, so none is built until the uid is present and not
        // blank.
        idleUntil("the start's login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
    }

    @Test
    fun aDocumentsTwoPagesMakeAPdfOfTwoPages() {
        // Each photo becomes a ResponseFileInfo whose path fills both path arguments and whose
        // title comes from its index, "page0" and "page1".
        val pages = listOf(pagePhoto(File(dir, "1.jpg")), pagePhoto(File(dir, "2.jpg"), -4f))
            .mapIndexed { i, photo -> ResponseFileInfo(photo.path, FileType.NORMAL, "page$i", photo.path) }
        // The extra key must match the one PdfEditActivity reads; putParcelableArrayListExtra
        // needs an ArrayList, so the list is copied into one.
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfEditActivity::class.java)
            .putParcelableArrayListExtra("extra_archive_target_bean", ArrayList(pages))
        val editor = Robolectric.buildActivity(PdfEditActivity::class.java, intent).setup().visible().get()

        editor.binding.saveLayout.performClick()
        var pdf: File? = null
        // The file can appear before it is fully written, so a poll succeeds only once
        // Loader.loadPDF opens it. A partial file throws, and runCatching turns that into false so
        // polling continues.
        idleUntil("the PDF") {
            main.idleFor(Duration.ofMillis(100))
            pdf = File(CurrentFile.dirPath).listFiles { f -> f.name.endsWith(".pdf") }?.firstOrNull()
            pdf != null && runCatching { Loader.loadPDF(pdf!!).close() }.isSuccess
        }
        Loader.loadPDF(pdf!!).use { assertEquals(2, it.numberOfPages) }

        // a sticker held at the top edge (the pages are at the top), then at the bottom edge, scrolls them to the end
        val list = editor.binding.pdfEditRoot
        // The first animator is cancelled before the second starts, so only the bottom-edge scroll
        // remains to move the list.
        editor.startHighlightAnimation(-1)
        main.idleFor(Duration.ofMillis(100))
        editor.derivingAnimator!!.cancel()
        editor.startHighlightAnimation(1)
        main.idleFor(Duration.ofMillis(300))
        // Scrolled to the end means offset equals range minus extent; for example, a range of 2000
        // with an extent of 800 needs an offset of 1200.
        assertEquals(list.computeVerticalScrollRange() - list.computeVerticalScrollExtent(), list.computeVerticalScrollOffset())

        // opened without pages, saving shows no lasting progress dialog, and it still closes
        val empty = Robolectric.buildActivity(PdfEditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PdfEditActivity::class.java))
            .setup().visible()
        empty.get().binding.saveLayout.performClick()
        // The condition holds only when the dialog exists and is hidden: a null dialog gives null
        // == false, which is false, so the loop keeps waiting.
        idleUntil("the empty export") { main.idleFor(Duration.ofMillis(100)); empty.get().loadingDialog?.isShowing == false }
        // Destroying the controller runs the whole lifecycle to its end, so a failure while
        // closing would end the test.
        empty.destroy()
    }

    @Test
    fun theViewerShowsEachPageOfAPdf() {
        val pdf = File(dir, "two.pdf")
        PDDocument().use { it.addPage(PDPage()); it.addPage(PDPage()); it.save(pdf) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfPreViewActivity::class.java)
            .putExtra(PdfPreViewActivity.EXTRA_PDF_PATH, pdf.path)
        val viewer = Robolectric.buildActivity(PdfPreViewActivity::class.java, intent).setup().visible().get()

        // The adapter fills asynchronously, so the test idles in 100 ms steps until it lists two
        // paths.
        idleUntil("the pages") { main.idleFor(Duration.ofMillis(100)); viewer.adapter.paths.size == 2 }
        // File.length() is 0 for a missing file, so this checks that both rendered pages exist and
        // are non-empty.
        assertEquals(2, viewer.adapter.paths.count { File(it).length() > 0 })
    }
}
