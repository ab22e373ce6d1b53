/*
 * Saves a one-page document straight through ArchiveOpenTask from a generated page photo.
 * ArchiveActivity is then built from the intent that ArchiveActivity.start records on a
 * MainActivity, and the test waits until the document's name shows. rename opens the rename sheet
 * by a click on the name, fills its first EditText and taps the button with the confirming text. A
 * blank name must leave both the title and a toast behind, and a real name must reach both the
 * title and the stored record.
 */
package com.cf.jgpdf.modules.archive

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import com.cf.jgpdf.R
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.repo.filecore.FileType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The archive page after a save shows the document and renames it, refusing an empty name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchivePageTest {

    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Searches depth-first, a view before its children, and returns the first match; the cast is
     * unchecked, so a wrong T fails only where the result is used.
     */
    private fun <T : View> find(view: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(view)) return view as T
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find<T>(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    /** Types [name] into the rename sheet that a tap on the document's name opens, and confirms. */
    private fun rename(page: ArchiveActivity, name: String) {
        page.findViewById<View>(R.id.archive_file_name).performClick()
        // The latest dialog is the sheet that the click above opened.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        find<EditText>(sheet) { it is EditText }!!.setText(name)
        find<View>(sheet) { it is TextView && it.text.toString() == "确定" }!!.performClick()
        // A fixed 500 ms of looper time lets the sheet close and the rename post its result.
        main.idleFor(Duration.ofMillis(500))
    }

    @Test
    fun theSavedDocumentIsRenamedButNotToAnEmptyName() {
        val builder = ArchiveRequest.Builder()
        builder.fileType = FileType.JUST_ARCHIVE
        builder.files.add(RequestFileInfo(pagePhoto(File(RuntimeEnvironment.getApplication().cacheDir, "p.jpg")).path, null))
        // The task runs on the test thread, and the !! calls fail the test when no response comes
        // back.
        val archive = ArchiveOpenTask(ArchiveRequest(builder)).execute()!!.response!!
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ArchiveActivity.start(from, archive.files[0], archive.archiveId!!, Mode.PictureMode.FILE_SCAN)
        // start() only records the intent on the MainActivity's shadow; the page is built from
        // that intent and made visible.
        val page = Robolectric.buildActivity(ArchiveActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().visible().get()
        val title = page.findViewById<TextView>(R.id.archive_file_name)
        // The name is filled in asynchronously, so the test polls until the title isn't empty and
        // keeps that text as the saved name.
        idleUntil("the document to show") {
            main.idleFor(Duration.ofMillis(100))
            title.text.isNotEmpty()
        }
        val saved = title.text.toString()

        // A single space counts as an empty name, so it is refused with a toast and the title
        // keeps the saved name.
        rename(page, " ")
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(saved, title.text.toString())

        rename(page, "Quarterly report")
        idleUntil("the new name to show") {
            main.idleFor(Duration.ofMillis(100))
            title.text.toString() == "Quarterly report"
        }
        // Reads the stored record again, showing that the new name was saved and not only
        // displayed.
        assertEquals("Quarterly report", ArchiveDetailTask(archive.archiveId!!).execute()!!.displayName)
    }
}
