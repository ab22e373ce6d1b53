/*
 * Shows the app's bottom sheets fully expanded on every start, and builds one that holds a single
 * styled text field. InputBuilder gathers the hint, input type, length limit, starting text and a
 * text callback through public fields, alias properties or chained setters. onCreateContent reads
 * these values once to make the field, so changes made afterwards do not reach a field that
 * already exists. The field is kept in inputEdt: processOnShow focuses it and asks for the
 * keyboard, onAction reads its text for the callback, and a dismiss listener hides the keyboard
 * again.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.lib.main.common.ui.widget.sheet.BottomSheetBuilder
import com.cf.jgpdf.common.ui.widget.ActionType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's bottom sheet dialog. It opens fully expanded and skips the collapsed state, so
 * dragging it down closes it. Built through its builders, e.g. [InputBuilder].
 */
open class AwesomeBSDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * onStart runs on each show, so the sheet is expanded again every time, not only the first.
     */
    override fun onStart() {
        super.onStart()
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A sheet with one text field. Every button but a NEGATIVE one hands the field's text to
     * textCallback before the button's own listener runs.
     */
    class InputBuilder(@JvmField val context: Context) : BottomSheetBuilder<InputBuilder>(context) {

        @JvmField
        var hint: CharSequence? = null

        /**
         * When TYPE_TEXT_FLAG_MULTI_LINE is included the field becomes multi-line; without it the
         * field is single-line.
         */
        @JvmField
        var inputType: Int = InputType.TYPE_CLASS_TEXT

        /** Longest text the field takes; 0 or less means no limit. */
        @JvmField
        var maxLength: Int = 0

        /**
         * Receives the field's text, or null when no field was made.
         */
        @JvmField
        var textCallback: ((String?) -> Unit)? = null

        private var initialText: String? = null
        /**
         * Null until onCreateContent runs.
         */
        private var inputEdt: TextInputEditText? = null

        var maxValidLength: Int
            get() = maxLength
            set(value) {
                maxLength = value
            }

        /**
         * Alias of textCallback, so setting either one replaces the callback set through the
         * other.
         */
        var editTextActionCallback: ((String?) -> Unit)?
            get() = textCallback
            set(value) {
                textCallback = value
            }

        fun setHint(hint: CharSequence?): InputBuilder {
            this.hint = hint
            return this
        }

        fun setInputType(inputType: Int): InputBuilder {
            this.inputType = inputType
            return this
        }

        /**
         * Text the field starts with; it is clipped to maxLength when one is set.
         */
        fun setText(text: String?): InputBuilder {
            this.initialText = text
            return this
        }

        fun setPrevValue(text: String?): InputBuilder = setText(text)

        fun setInputText(text: String?): InputBuilder = setText(text)

        fun setTextCallback(callback: (String?) -> Unit): InputBuilder {
            this.textCallback = callback
            return this
        }

        override fun onCreateContent(dialog: BottomSheetDialog, context: Context): View {
            // Copied to a local because inside the apply block inputType names the EditText's own
            // property.
            val type = inputType
            val edit = TextInputEditText(context).apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Single-line unless the flag is set: TYPE_CLASS_TEXT alone ANDed with the
                // multi-line flag gives 0, so single-line is on. inputType is assigned after this
                // because setSingleLine can adjust the input type's multi-line flag, and the
                // builder's value must be the one that stays.
                setSingleLine(type and InputType.TYPE_TEXT_FLAG_MULTI_LINE == 0)
                inputType = type
                // this@InputBuilder is needed because a bare hint here is the EditText's own hint.
                hint = this@InputBuilder.hint
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(0xFF222222.toInt())
                setHintTextColor(0xFFAAAAAA.toInt())
                setPadding(dp(12), dp(10), dp(12), dp(10))
                background = GradientDrawable().apply {
                    cornerRadius = dp(6).toFloat()
                    setColor(0xFFF5F6F8.toInt())
                    setStroke(1, 0xFFE5E5E5.toInt())
                }
                // The filter goes in before the starting text is set below, so that text is
                // clipped too: maxLength 5 with "abcdefg" leaves "abcde".
                if (maxLength > 0) {
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                }
                initialText?.let {
                    setText(it)
                    // The cursor goes to the end of the field's text after clipping; using
                    // initialText's length would point past the end when the text was clipped.
                    setSelection(text?.length ?: 0)
                }
            }
            inputEdt = edit
            // The keyboard goes away with the sheet however it is closed.
            dialog.setOnDismissListener {
                val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(edit.windowToken, 0)
            }
            return FrameLayout(context).apply {
                setPadding(dp(20), dp(4), dp(20), dp(4))
                setBackgroundColor(Color.TRANSPARENT)
                addView(edit, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ))
            }
        }

        override fun processOnShow(dialog: DialogInterface) {
            super.processOnShow(dialog)
            // No field yet means there is nothing to focus.
            val edit = inputEdt ?: return
            (dialog as? BottomSheetDialog)?.window
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            // Focus comes before showSoftInput, which acts on the focused view; the window's
            // SOFT_INPUT_STATE_VISIBLE also asks for the keyboard.
            edit.requestFocus()
            val imm = edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }

        override fun onAction(action: ActionType) {
            if (action == ActionType.NEGATIVE) return
            // The text is read at tap time, so it is what the user typed, not the starting text.
            textCallback?.invoke(inputEdt?.text?.toString())
        }
    }
}
