/*
 * One test: a puzzle made from a two-page document saves as a new document with one page. It first
 * makes a two-page JUST_ARCHIVE document with ArchiveOpenTask. It then opens PuzzleActivity with
 * the document's files and type, as the document page would, and waits until the fragment lays the
 * pages out on one canvas. After clicking save it waits for the screen to finish. Finally it
 * queries the file store for folder entries with the puzzle name prefix and checks there is one,
 * holding one file.
 */
package com.cf.jgpdf.modules.puzzle

import android.content.Intent
import android.os.Looper
import android.view.View
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.fileinfo.FileInfoRepo
import app.fileinfo.FileQueryCondition
import com.cf.jgpdf.R
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.pagePhoto
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment
import com.cf.jgpdf.repo.filecore.FileType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** A puzzle of a document's two pages saves as a new document of one page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleSaveTest {

    /**
     * Advanced by hand in the polls while the puzzle lays out and saves.
     */
    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Saved puzzles are found as directory entries whose display name starts with this literal
     * prefix, so the prefix must match how the save names the document.
     */
    private fun puzzles() = FileInfoRepo.query(FileQueryCondition().apply { isDir = true })
        .filter { it.displayName.startsWith("拼图-") }

    @Test
    fun aPuzzleOfTwoPagesSavesANewDocument() {
        val app = RuntimeEnvironment.getApplication()
        val builder = ArchiveRequest.Builder()
        builder.fileType = FileType.JUST_ARCHIVE
        for (i in 1..2) {
            builder.files.add(RequestFileInfo(pagePhoto(File(app.cacheDir, "p$i.jpg")).path, null))
        }
        // execute() runs synchronously on the test thread; the !! chain fails at once if the
        // document was not made.
        val pages = ArchiveOpenTask(ArchiveRequest(builder)).execute()!!.response!!.files
        // as the document page starts it
        val intent = Intent(app, PuzzleActivity::class.java)
            .putParcelableArrayListExtra("extra_archive_files", ArrayList<ResponseFileInfo>(pages))
            .putExtra("extra_archive_file_type", FileType.JUST_ARCHIVE.value)
        // visible() attaches the window so the canvas gets a size and can lay out the pages.
        val puzzle = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().visible().get()
        val layout = puzzle.supportFragmentManager.findFragmentById(R.id.puzzle_container) as PuzzleFragment
        idleUntil("the pages to be laid out") {
            main.idleFor(Duration.ofMillis(100))
            // Both pages lie out on a single canvas view, so one entry means the layout is ready.
            layout.delegate.canvasViews.size() == 1
        }

        // the save label's button
        var save = puzzle.findViewById<View>(R.id.puzzle_action_save)
        // The save id names the label, and the click listener sits on an ancestor, so the loop
        // climbs parents until one has a listener. If none does, the cast fails at the view root
        // and the test errors.
        while (!save.hasOnClickListeners()) save = save.parent as View
        save.performClick()
        idleUntil("the puzzle to be saved") {
            main.idleFor(Duration.ofMillis(100))
            // The screen finishes once the save is done, which is what this poll waits for.
            puzzle.isFinishing
        }

        val saved = puzzles()
        assertEquals(1, saved.size)
        // ArchiveDetailTask loads the saved document, and the two pages must have become one.
        assertEquals(1, ArchiveDetailTask(saved[0].fileId).execute()!!.files.size)
    }
}
