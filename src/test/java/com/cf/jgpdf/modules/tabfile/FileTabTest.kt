/*
 * Tests for the files tab as MainActivity shows it when asked for tab index 0. select enters
 * select mode by its button and clicks the item at the name's current index in the adapter. answer
 * finds the dialog's window, types a name into its first EditText when one is given, and clicks
 * the button with the given text. One test makes two folders, then renames one, moves it through a
 * faked chooser answer and deletes the other. The other test checks that only the search box's
 * last text counts once typing pauses.
 */
package com.cf.jgpdf.modules.tabfile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.archive.loader.CreateDirTask
import com.cf.jgpdf.R
import com.cf.jgpdf.main.MainActivity
import com.cf.jgpdf.main.dialogWindow
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.main.tree
import com.cf.jgpdf.main.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The files tab makes, renames, moves and deletes a folder from its own buttons and dialogs, and searches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileTabTest {

    /**
     * Both are set by openTab, which each test calls before using them.
     */
    private lateinit var home: MainActivity
    private lateinit var tab: FileFragment

    private fun openTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_TARGET_TAB_INDEX, 0)
        // visible() lays out the screen so the tab's buttons can be clicked.
        home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()
        // the first tab, asked for, shows its page
        tab = home.supportFragmentManager.findFragmentById(R.id.home_frag_container) as FileFragment
    }

    /**
     * Names as they reached the adapter, in list order; select uses that order for its index.
     */
    private fun shown() = tab.fileController.adapter.items.map { it.data.source.displayName }

    @Test
    fun aFolderIsMadeRenamedMovedAndDeletedFromTheTab() {
        openTab()
        fun select(name: String) {
            home.findViewById<View>(R.id.tabfile_btn_select).performClick()
            // The index must come from the current list, since an earlier rename or move changes
            // the order.
            tab.onItemClick(shown().indexOf(name))
        }
        fun answer(button: String, name: String? = null) {
            val window = dialogWindow()
            // Only the first EditText in the window's view tree gets the name.
            name?.let { (window.tree().first { it is EditText } as EditText).setText(it) }
            window.withText(button).performClick()
        }

        for (name in listOf("Bills", "Kept")) {
            home.findViewById<View>(R.id.tabfile_btn_new_file).performClick()
            answer("Confirm", name)
            idleUntil("the folder $name") { shown().contains(name) }
        }

        select("Bills")
        home.findViewById<View>(R.id.tabfile_framelayout_rename).performClick()
        answer("Confirm", "Receipts")
        // Sorted because the order after renaming is not under test.
        idleUntil("the new name") { shown().sorted() == listOf("Kept", "Receipts") }

        select("Receipts")
        home.findViewById<View>(R.id.tabfile_framelayout_move).performClick()
        // The move button asks FileExplorerActivity for a target folder, and Robolectric records
        // that request instead of opening it.
        val chooser = shadowOf(home).nextStartedActivityForResult
        assertEquals(FileExplorerActivity::class.java.name, chooser.intent.component!!.className)
        val kept = tab.fileController.adapter.items.first { it.data.source.displayName == "Kept" }.data.source
        // The chooser's answer is fed back with result code 100 and Kept's id as the target
        // folder.
        shadowOf(home).receiveResult(chooser.intent, 100, Intent().putExtra("result_extra_target_dir_id", kept.fileId))
        // The moved folder leaves the root and sits inside "Kept".
        idleUntil("the move") { shown() == listOf("Kept") }

        select("Kept")
        home.findViewById<View>(R.id.tabfile_framelayout_delete).performClick()
        answer("Confirm")
        idleUntil("the delete") { shown().isEmpty() }
    }

    @Test
    fun aSecondSearchShowsWhatTheBoxHoldsOnceTypingPauses() {
        // The folders exist before the tab opens, so its first listing includes them.
        CreateDirTask("Bills", "").execute()
        CreateDirTask("Notes", "").execute()
        openTab()
        idleUntil("the folders") { shown().size == 2 }
        val search = home.findViewById<EditText>(R.id.tabfile_edittext_search)

        search.setText("Not")
        // Two texts in a row: only the later one should reach the list.
        search.setText("Bil")
        // Advances two seconds of looper time, so the delayed search after the pause can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the store's answer replaces the list the box filtered
        repeat(25) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() }

        // Only "Bills" shows, so the search for "Not" never replaced the list.
        assertEquals(listOf("Bills"), shown())
    }
}
