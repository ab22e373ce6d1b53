/*
 * Each test signs in a fresh phone account, copies a photo from the test resources into the cache,
 * and opens the crop screen in a recognition mode. It then waits for the page's corners on
 * QuadrangleCutView. cutAndAsk presses the recognise button, after Next on text screens, and waits
 * for the quota dialog. cutAndRecognize takes the dialog's negative button and returns the intent
 * of the screen started next. Results are checked in result intents, in OcrHolder's stored
 * records, on the translation screen and inside the exported .xlsx zip.
 */
package com.cf.jgpdf.modules.ocr

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ocr.OcrHolder
import app.ocr.recognize.BaseRecognize
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.nextStarted
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.excelocr.preview.ExcelOcrPreviewActivity
import com.cf.jgpdf.modules.imgprocessing.ImgProcessingActivity
import com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView
import com.cf.jgpdf.modules.login.signInByPhone
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import com.cf.jgpdf.modules.ocr.recognize.OCRRecognize
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.modules.translate.TranslateActivity
import com.cf.jgpdf.repo.cloud.bean.ocr.response.OcrResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.zip.ZipFile

/** A photographed page's text, its translation and a photographed table come back from the cloud; text stops at the day's free tries. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognizeTest {

    /**
     * One shadow of the main looper, shared by every wait loop, so each can advance its clock.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /** A photo of a white page of printed English on a dark desk, from the test's resources. */
    private fun photo(name: String): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // The resource is copied to a real file because the crop screen takes the picture's path
        // through its title.
        javaClass.getResourceAsStream("/photos/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** The crop screen as the camera of [mode] opens it with one shot, its page's corners found. */
    private fun crop(mode: Mode.PictureMode, photo: File): ImgProcessingActivity {
        // The mode goes into the shared memory cache before the screen is built, since start is
        // not given it.
        GCoreWrapper.getInstance().memoryCache.setPictures(Mode.PictureFrom.HOME_TAB, mode, Mode.PictureGetType.CAMERA)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ImgProcessingActivity.start(home, null, arrayListOf(PictureBean().apply { pictureId = "1"; title = photo.path }), true)
        val crop = Robolectric.buildActivity(ImgProcessingActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().visible().get()
        idleUntil("the page to show with its corners") {
            main.idleFor(Duration.ofMillis(100))
            // The wait is on the view's shape, so the page is both shown and given its corners.
            crop.findViewById<QuadrangleCutView>(R.id.img_canvas_view).shape.hasValue()
        }
        return crop
    }

    /** Cuts the page (Next, on the text screens) and asks to recognise it: the quota dialog comes up. */
    private fun cutAndAsk(crop: ImgProcessingActivity, button: Int): Dialog {
        // Only the text button needs the page cut first. Others, such as img_txt_recognize for
        // tables, are pressed directly.
        if (button == R.id.img_txt_ocr) {
            crop.findViewById<View>(R.id.img_txt_next).performClick()
            idleUntil("the page to be cut") {
                main.idleFor(Duration.ofMillis(100))
                File(crop.viewModel.pictures[0].cutShape.editPath).exists()
            }
        }
        crop.findViewById<View>(button).performClick()
        idleUntil("the quota dialog") {
            main.idleFor(Duration.ofMillis(100))
            // The dialog counts as up once its negative button is on screen.
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_negative)?.isShown == true
        }
        return ShadowDialog.getLatestDialog()
    }

    /** Recognises the page, taking the free try the quota dialog offers. */
    private fun cutAndRecognize(crop: ImgProcessingActivity, button: Int): Intent {
        // The negative button is the free-try choice while tries remain.
        cutAndAsk(crop, button).findViewById<View>(R.id.btn_negative).performClick()
        return nextStarted(crop, "the recognition")
    }

    @Test
    fun aPagesTextComesBackAndIsStoredUntilTheDaysFreeTriesAreUsed() {
        signInByPhone("13800000601")
        val page = photo("text-page.jpg")

        val result = cutAndRecognize(crop(Mode.PictureMode.OCR, page), R.id.img_txt_ocr)
        assertEquals(OcrResultActivity::class.java.name, result.component!!.className)
        val text = result.getParcelableArrayListExtra<RecognizeResult>("ocr_result_list")!![0]
        // The recognised text is the failure message, so a mismatch shows what came back.
        assertTrue(text.recognizeResult, text.recognizeResult.contains("quick brown fox"))
        var stored: String? = null
        idleUntil("the text stored") {
            main.idleFor(Duration.ofMillis(100))
            // The stored record is looked up by the page's fileId. The wait ends once it has a
            // path to the typeset text file.
            stored = OcrHolder.ocrRepo.getOcrResult(text.fileInfo.fileId).resultAutoTypeSetPath
            !stored.isNullOrEmpty()
        }
        assertTrue(File(stored!!).readText().contains("quick brown fox"))
        // a result that brings no Word document is stored too, and its caller hears so
        var done: Boolean? = null
        // Calls onRecognizeResult directly with an OcrResult that carries only text_typesetted.
        // The callback must report success.
        OCRRecognize("ocr", null).onRecognizeResult(OcrResult(text_typesetted = "Plain text"), "plain.jpg",
            object : BaseRecognize.ResultCallback { override fun onDone(success: Boolean) { done = success } })
        idleUntil("the plain text stored") { main.idleFor(Duration.ofMillis(100)); done != null }
        assertEquals(true, done)

        // the free account's other two tries of the day, one a recognition
        repeat(2) { cutAndRecognize(crop(Mode.PictureMode.OCR, page), R.id.img_txt_ocr) }
        // A fresh crop screen for the attempt after the free tries are used up.
        val crop = crop(Mode.PictureMode.OCR, page)
        // the dialog's other button now only says to come back tomorrow
        cutAndAsk(crop, R.id.img_txt_ocr).findViewById<View>(R.id.btn_negative).performClick()
        // Two seconds of looper time let anything pending run. The screen must not block touches,
        // and nothing may start.
        main.idleFor(Duration.ofSeconds(2))
        assertFalse(crop.touchBlocked)
        assertNull(shadowOf(crop).nextStartedActivity)
    }

    @Test
    fun aPhotographedPageIsTranslated() {
        signInByPhone("13800000602")
        val crop = crop(Mode.PictureMode.TRANSLATE, photo("text-page.jpg"))

        // The translation screen is built from the intent cutAndRecognize returns, and made
        // visible so its text views lay out.
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, cutAndRecognize(crop, R.id.img_txt_ocr))
            .setup().visible().get()
        idleUntil("the language pairs") {
            main.idleFor(Duration.ofMillis(100))
            // The destination language label leaves its default string once the language pairs
            // load.
            translate.findViewById<TextView>(R.id.translate_dest_language).text != translate.getString(R.string.translate_dest_language)
        }
        translate.findViewById<View>(R.id.translate_submit).performClick()
        idleUntil("the translation") {
            main.idleFor(Duration.ofMillis(100))
            // The wait ends when the translated text holds the expected word.
            translate.findViewById<TextView>(R.id.translate_dest_content).text.contains("zorro")
        }
    }

    @Test
    fun aPhotographedTableExportsAnXlsxThatOpens() {
        signInByPhone("13800000603")
        val crop = crop(Mode.PictureMode.EXCEL_OCR, photo("table-page.jpg"))

        val preview = Robolectric.buildActivity(ExcelOcrPreviewActivity::class.java, cutAndRecognize(crop, R.id.img_txt_recognize))
            .setup().visible().get()
        // resultBean is set once the recognised table is stored, and its path is where the export
        // goes.
        idleUntil("the stored table") { main.idleFor(Duration.ofMillis(100)); preview.resultBean != null }
        preview.findViewById<View>(R.id.export_2_excel).performClick()
        idleUntil("the export's quota dialog") {
            main.idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_negative)?.isShown == true
        }
        // The export asks for a try of its own, taken through the same negative button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_negative).performClick()

        val xlsx = File(preview.resultBean!!.path)
        idleUntil("the .xlsx") { main.idleFor(Duration.ofMillis(100)); xlsx.length() > 0 }
        // An .xlsx file is a zip. The cell text must appear as element text in sheet1.xml itself,
        // so text held only in a shared string table would fail this check.
        ZipFile(xlsx).use {
            val sheet = it.getInputStream(it.getEntry("xl/worksheets/sheet1.xml")).reader().readText()
            assertTrue(sheet, sheet.contains(">Apple<") && sheet.contains(">Qty<"))
        }
    }
}
