/*
 * Collects a title, message, content view, level and actions in a mutable builder, then builds a
 * fresh AppCompatDialog from them. applyTo sets the window flags and size. createRoot stacks the
 * texts and content in a padded body, with a divider and a button row underneath, and createButton
 * wires each action to the dialog it belongs to. Level colours are fixed when the views are built.
 */
package app.core.main.util.ui.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.core.main.common.ui.widget.dialog.style.level.DialogLevel
import app.ui.action.DialogActionListener
import com.cf.jgpdf.common.ui.widget.ActionType

/**
 * Builder of the app's plain dialog: an optional title, an optional message, an optional content
 * view and a row of action buttons. Each button calls its listener with the dialog; by default
 * the dialog then closes (listeners that dismiss it themselves do no harm).
 */
class CommonDialog(val context: Context) {

    /**
     * One queued button: its label, the ActionType that sets its colour and weight, and the
     * listener run on click.
     */
    private class Action(
        val text: CharSequence,
        val type: ActionType,
        val listener: DialogActionListener
    )

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var contentView: View? = null
    private var level: DialogLevel = DialogLevel.DEFAULT
    /**
     * Kept in insertion order and never cleared, so a second build repeats every action added so
     * far.
     */
    private val actions = mutableListOf<Action>()

    /** Whether the back key closes the dialog. */
    var cancelable: Boolean = true

    /** Whether a touch outside the dialog closes it. */
    var outsideCancelable: Boolean = true

    /** Whether a click on an action button closes the dialog after its listener has run. */
    var dismissOnAction: Boolean = true

    fun setTitle(title: CharSequence?): CommonDialog {
        this.title = title
        return this
    }

    fun setTitle(@StringRes resId: Int): CommonDialog = setTitle(context.getString(resId))

    fun setMessage(message: CharSequence?): CommonDialog {
        this.message = message
        return this
    }

    fun setMessage(@StringRes resId: Int): CommonDialog = setMessage(context.getString(resId))

    /**
     * Writes the same field as setMessage, so whichever of the two is called last wins.
     */
    fun setContent(content: CharSequence?): CommonDialog = setMessage(content)

    fun withContentView(view: View?): CommonDialog {
        this.contentView = view
        return this
    }

    fun setLevel(level: DialogLevel): CommonDialog {
        this.level = level
        return this
    }

    /**
     * Buttons appear left to right in the order they are added.
     */
    fun addAction(text: CharSequence, type: ActionType, listener: DialogActionListener): CommonDialog {
        actions.add(Action(text, type, listener))
        return this
    }

    /**
     * Alias of addAction, as is addActionButton; all three append to one list, so mixing them
     * keeps a single order.
     */
    fun addButton(text: CharSequence, type: ActionType, listener: DialogActionListener): CommonDialog =
        addAction(text, type, listener)

    fun addActionButton(text: CharSequence, type: ActionType, listener: DialogActionListener): CommonDialog =
        addAction(text, type, listener)

    /**
     * Builds a new dialog each time; it is not shown yet.
     */
    fun build(): AppCompatDialog = applyTo(AppCompatDialog(context))

    fun create(): AppCompatDialog = build()

    /**
     * Puts this builder's content, buttons and flags into the given dialog, which must not have
     * its content set yet.
     */
    fun <D : AppCompatDialog> applyTo(dialog: D): D {
        // The no-title feature must be requested before setContentView adds content to the window.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(createRoot(dialog))
        dialog.setCancelable(cancelable)
        // Outside touches close the dialog only when it is cancelable at all, so cancelable =
        // false also blocks them whatever outsideCancelable says.
        dialog.setCanceledOnTouchOutside(cancelable && outsideCancelable)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = context.resources.displayMetrics
            // Width is 80% of the screen, capped at 320dp: a 1080 px screen at density 3 gives
            // min(864, 960) = 864 px, and the height wraps the content.
            val width = minOf((metrics.widthPixels * 0.8f).toInt(), dp(320))
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    private fun createRoot(dialog: AppCompatDialog): View {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                cornerRadius = dp(10).toFloat()
                setColor(Color.WHITE)
            }
            // Keeps the pressed colour of the buttons inside the rounded corners.
            clipToOutline = true
        }
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(20), dp(20), dp(20))
        }
        title?.let {
            body.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setTextColor(level.titleColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = Typeface.DEFAULT_BOLD
            }, matchWrap())
        }
        // The message gets a 12dp top gap only when a title sits above it; a lone message starts
        // right at the body padding.
        message?.let {
            body.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setTextColor(0xFF666666.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setLineSpacing(dp(3).toFloat(), 1f)
                // Text beyond twelve lines scrolls inside the view instead of growing the dialog.
                maxLines = 12
                movementMethod = ScrollingMovementMethod.getInstance()
            }, matchWrap().apply { if (title != null) topMargin = dp(12) })
        }
        contentView?.let {
            // The same view may be handed to several dialogs in turn, so it leaves the old one.
            (it.parent as? ViewGroup)?.removeView(it)
            // Its top gap likewise appears only when a title or a message comes before it.
            body.addView(it, matchWrap().apply { if (title != null || message != null) topMargin = dp(12) })
        }
        root.addView(body, matchWrap())
        // Without actions there is no divider and no button row, so the padded body ends the card.
        if (actions.isNotEmpty()) {
            root.addView(View(context).apply { setBackgroundColor(DIVIDER_COLOR) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            actions.forEachIndexed { index, action ->
                if (index > 0) {
                    buttons.addView(View(context).apply { setBackgroundColor(DIVIDER_COLOR) },
                        LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                // Zero width with weight 1 splits the row evenly: three buttons each get a third
                // of the width, less the 1 px dividers.
                buttons.addView(createButton(dialog, action),
                    LinearLayout.LayoutParams(0, dp(48), 1f))
            }
            root.addView(buttons, matchWrap())
        }
        return root
    }

    /**
     * Only positive buttons are bold. The listener captures this dialog, so every build gets
     * buttons bound to its own dialog.
     */
    private fun createButton(dialog: AppCompatDialog, action: Action): TextView =
        TextView(context).apply {
            text = action.text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            when (action.type) {
                ActionType.POSITIVE -> {
                    setTextColor(level.actionColor)
                    typeface = Typeface.DEFAULT_BOLD
                }
                ActionType.NEUTRAL -> setTextColor(level.actionColor)
                ActionType.NEGATIVE -> setTextColor(0xFF999999.toInt())
            }
            background = StateListDrawable().apply {
                // The first matching state wins, so the empty fallback set must come after the
                // pressed one.
                addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(0x11000000))
                addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
            }
            isClickable = true
            setOnClickListener {
                action.listener.onAction(dialog)
                // dismissOnAction is read from the builder at click time, so changing it after
                // build still affects dialogs already built.
                if (dismissOnAction && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }

    private fun matchWrap() = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Rounds to the nearest pixel: dp(10) at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    private fun dp(value: Int): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        // Colour of the 1 px line above the button row and of the lines between buttons.
        private const val DIVIDER_COLOR = 0xFFEEEEEE.toInt()
    }
}
