package com.cf.jgpdf.common.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import app.base.common.data.state.LoadingState
import app.config.action.dialog.sheet.ActionDialogBuilder
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.util.ui.widget.dialog.DialogBuilder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The dialog, sheet and title bar widgets, driven through their views as a user would. */
@RunWith(RobolectricTestRunner::class)
class DialogWidgetsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
    }

    private fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findText(root.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }

    private fun idle() = ShadowLooper.idleMainLooper()

    @Test
    fun commonDialogCallsListenerWithDialogAndCloses() {
        var clicked: AppCompatDialog? = null
        val dialog = CommonDialog(activity).apply {
            setTitle("Tip")
            setMessage("Delete?")
            addAction("OK", ActionType.POSITIVE) { clicked = it }
            addButton("Cancel", ActionType.NEGATIVE) { }
        }.build()
        dialog.show()
        idle()
        val root = dialog.window!!.decorView
        assertTrue(findText(root, "Delete?") != null)
        findText(root, "OK")!!.performClick()
        idle()
        assertSame(dialog, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dialogBuilderRunsBlockAfterClosing() {
        var ran = false
        val dialog = DialogBuilder(activity)
            .setTitle("Tip")
            .addAction("Switch", ActionType.POSITIVE) { ran = !it.isShowing }
            .create()
        dialog.show()
        idle()
        findText(dialog.window!!.decorView, "Switch")!!.performClick()
        idle()
        assertTrue(ran)
    }

    @Test
    fun inputSheetHandsClippedTextOnExceptForNegative() {
        val results = mutableListOf<String?>()
        val builder = AwesomeBSDialog.InputBuilder(activity)
            .setTitle("Name")
            .setHint("type")
            .setTextCallback { results.add(it) }
        builder.maxValidLength = 3
        builder.setPrevValue("abcdef")
        builder.addAction("Cancel", ActionType.NEGATIVE) { it.dismiss() }
        builder.addAction("OK", ActionType.POSITIVE) { it.dismiss() }
        val dialog = builder.build()
        dialog.show()
        idle()
        val root = dialog.window!!.decorView
        findText(root, "Cancel")!!.performClick()
        idle()
        assertTrue(results.isEmpty())
        assertFalse(dialog.isShowing)
        dialog.show()
        idle()
        findText(root, "OK")!!.performClick()
        idle()
        assertEquals(listOf<String?>("abc"), results)
    }

    @Test
    fun titleBarShowsTitleBackAndMoreMenu() {
        val bar = TitleBar(activity)
        activity.setContentView(bar)
        bar.setTitle("Preview")
        assertEquals("Preview", bar.title.toString())
        var backClicks = 0
        bar.setBackIcon { backClicks++ }
        assertEquals(View.VISIBLE, bar.viewBinding.commonTitleBarImgBack.visibility)
        bar.viewBinding.commonTitleBarImgBack.performClick()
        assertEquals(1, backClicks)

        var picked = -1
        bar.setMoreItems(
            listOf(TitleBar.MoreItem(0, "Delete"), TitleBar.MoreItem(0, "Share")),
            TitleBar.OnMoreItemClickListener { picked = it }
        )
        bar.viewBinding.commonTitleBarImgMore2.performClick()
        idle()
        val popup = bar.popupWindow!!
        assertTrue(popup.isShowing)
        val list = popup.contentView as RecyclerView
        list.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 400, list.measuredHeight)
        findText(list, "Share")!!.let { (it.parent as View).performClick() }
        assertEquals(1, picked)
        assertFalse(popup.isShowing)
    }

    @Test
    fun actionSheetReportsPositionAndTag() {
        var reported: Pair<Int, String>? = null
        val dialog = ActionDialogBuilder(activity).apply {
            title = "Share"
            listener = app.config.action.dialog.sheet.ActionItemListener { d, _, position, tag ->
                reported = position to tag
                d.dismiss()
            }
            addItem(label = "QQ", tag = "qq", resId = 0)
            addItem(label = "WeChat", tag = "wx", resId = 0)
        }.build()
        dialog.show()
        idle()
        val root = dialog.window!!.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, 480, root.measuredHeight)
        findText(root, "WeChat")!!.let { (it.parent as View).performClick() }
        assertEquals(1 to "wx", reported)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingStateShowsUntilDismissed() {
        val state = object : LoadingState<String>() {}
        state.show(activity)
        idle()
        assertTrue(state.isShowing())
        state.dismiss()
        idle()
        assertFalse(state.isShowing())
    }

    @Test
    fun alphaViewsDimWhilePressedOrDisabled() {
        val view = AlphaTextView(activity)
        assertEquals(1f, view.alpha, 0f)
        view.isPressed = true
        assertEquals(0.5f, view.alpha, 0f)
        view.isPressed = false
        view.isEnabled = false
        assertEquals(0.5f, view.alpha, 0f)
    }
}
