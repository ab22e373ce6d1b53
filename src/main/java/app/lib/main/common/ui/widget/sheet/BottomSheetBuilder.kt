package app.lib.main.common.ui.widget.sheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.common.ui.widget.ActionType
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the bottom sheet builders; T is the concrete builder, so the setters chain. The sheet
 * shows a title, the content the subclass creates and a row of action buttons. A button first
 * lets the builder react to its kind (onAction), then calls its listener with the dialog; the
 * listener decides whether the sheet closes.
 */
abstract class BottomSheetBuilder<T : BottomSheetBuilder<T>>(private val builderContext: Context) {

    private class Action(
        val text: CharSequence,
        val type: ActionType,
        val listener: DialogActionListener
    )

    private var title: CharSequence? = null
    private val actions = mutableListOf<Action>()

    /** Whether the back key closes the sheet. */
    var cancelable: Boolean = true

    /** Whether a touch outside the sheet closes it. */
    var outsideCancelable: Boolean = true

    @Suppress("UNCHECKED_CAST")
    protected fun self(): T = this as T

    fun setTitle(title: CharSequence?): T {
        this.title = title
        return self()
    }

    fun setTitle(@StringRes resId: Int): T = setTitle(builderContext.getString(resId))

    /**
     * Buttons appear left to right in the order they are added.
     */
    fun addAction(text: CharSequence, type: ActionType, listener: DialogActionListener): T {
        actions.add(Action(text, type, listener))
        return self()
    }

    fun addActionButton(text: CharSequence, type: ActionType, listener: DialogActionListener): T =
        addAction(text, type, listener)

    /**
     * The view between the title and the buttons.
     */
    abstract fun onCreateContent(dialog: BottomSheetDialog, context: Context): View

    /**
     * Runs each time the sheet is shown; by default it opens the sheet fully.
     */
    open fun processOnShow(dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Runs for every button click, before the button's listener.
     */
    open fun onAction(action: ActionType) {
    }

    /**
     * Builds a new sheet each time; it is not shown yet.
     */
    open fun build(): BottomSheetDialog {
        val context = builderContext
        val dialog = AwesomeBSDialog(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                val radius = dp(12).toFloat()
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                setColor(Color.WHITE)
            }
            setPadding(0, dp(8), 0, 0)
        }
        title?.let {
            root.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setTextColor(0xFF222222.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = Typeface.DEFAULT_BOLD
                setPadding(dp(20), dp(12), dp(20), dp(12))
            }, matchWrap())
        }
        root.addView(onCreateContent(dialog, context), matchWrap())
        if (actions.isNotEmpty()) {
            val buttons = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(dp(12), dp(12), dp(12), dp(16))
            }
            actions.forEach { action ->
                buttons.addView(createButton(dialog, action),
                    LinearLayout.LayoutParams(0, dp(44), 1f).apply {
                        leftMargin = dp(8)
                        rightMargin = dp(8)
                    })
            }
            root.addView(buttons, matchWrap())
        }
        dialog.setContentView(root)
        // The sheet's own background is replaced by the rounded one above.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable && outsideCancelable)
        dialog.setOnShowListener { processOnShow(it) }
        return dialog
    }

    private fun createButton(dialog: AppCompatDialog, action: Action): TextView =
        TextView(builderContext).apply {
            text = action.text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val fill = if (action.type == ActionType.POSITIVE) ACCENT_COLOR else 0xFFF2F3F5.toInt()
            setTextColor(if (action.type == ActionType.POSITIVE) Color.WHITE else 0xFF333333.toInt())
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), rounded(fill, 0.7f))
                addState(intArrayOf(), rounded(fill, 1f))
            }
            isClickable = true
            setOnClickListener {
                onAction(action.type)
                action.listener.onAction(dialog)
            }
        }

    private fun rounded(color: Int, alpha: Float) = GradientDrawable().apply {
        cornerRadius = dp(22).toFloat()
        setColor(color)
        this.alpha = (alpha * 255).toInt()
    }

    private fun matchWrap() = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    protected fun dp(value: Int): Int =
        (value * builderContext.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        private const val ACCENT_COLOR = 0xFF2F7CF6.toInt()
    }
}
