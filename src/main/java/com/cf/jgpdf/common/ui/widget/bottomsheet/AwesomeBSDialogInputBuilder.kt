/*
 * Builds a bottom-sheet dialog that holds a single text field and passes the entered text to a
 * callback. The setters store options and return the builder so calls can be chained. The base
 * builder calls onCreateContent, which inflates the field and applies those options, and it later
 * calls onAction, which reads that same field. When the dialog is shown, the sheet is forced to
 * fully expanded, and when it is dismissed the soft keyboard is hidden.
 */
package com.cf.jgpdf.common.ui.widget.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.base.task.TaskExecutor
import app.lib.main.common.ui.widget.sheet.BottomSheetBuilder
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.widget.ActionType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText

class AwesomeBSDialogInputBuilder(
    private val context: Context
) : BottomSheetBuilder<AwesomeBSDialogInputBuilder>(context) {

    private var inputType: Int? = null
    private var inputHint: String? = null
    private var initialInput: String? = null
    /**
     * This is assigned only in onCreateContent, so onAction throws
     * UninitializedPropertyAccessException if it runs before the content has been created.
     */
    private lateinit var inputEdt: TextInputEditText
    private var inputMaxLength: Int? = null
    private var inputCallback: ((String?) -> Unit)? = null

    override fun processOnShow(dialog: DialogInterface) {
        TaskExecutor.post {
            Log.d("fxxk", "onShow process")
            // Set desired state
            dialog.let {
                // The cast throws if the dialog is not a BottomSheetDialog, and the !! throws if
                // the Material design_bottom_sheet container cannot be found in its layout.
                val castedDialog = it as BottomSheetDialog
                val bs =
                    castedDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val bsBehavior =
                    BottomSheetBehavior.from(bs)
                // Expanding the sheet shows the whole input area instead of only its peek height.
                bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
        }
    }

    fun setInputType(inputType: Int): AwesomeBSDialogInputBuilder {
        this.inputType = inputType
        return this
    }

    fun setText(text: String): AwesomeBSDialogInputBuilder {
        this.initialInput = text
        return this
    }

    fun setInputCallback(callback: (String?) -> Unit): AwesomeBSDialogInputBuilder {
        this.inputCallback = callback
        return this
    }

    override fun onCreateContent(
        dialog: BottomSheetDialog,
        context: Context
    ): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.awesomeui_dialog_content_input, null, false
        )
        view.apply {
            inputEdt = findViewById(R.id.awesome_input_edt)
            // Makes the keyboard show a Done action instead of a newline or next key.
            inputEdt.imeOptions = EditorInfo.IME_ACTION_DONE
            inputHint?.let { inputEdt.hint = it }
            inputType?.let { inputEdt.inputType = it }
            // Replaces any filters set in the layout with a single length cap of this many
            // characters.
            inputMaxLength?.let {
                inputEdt.filters =
                    arrayOf<InputFilter.LengthFilter>(InputFilter.LengthFilter(it))
            }
            initialInput?.let { inputEdt.setText(it) }
            // Hides the keyboard that was opened for the field when the dialog closes, whichever
            // way it closes.
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialogInterface: DialogInterface) {
                    val imm =
                        inputEdt.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(inputEdt.windowToken, 0)
                    }
                }
            })
        }
        return view

    }

    override fun onAction(
        action: ActionType
    ) {
        // A negative action returns without calling the callback. Every other action passes on the
        // current text, which can be an empty string.
        if (action == ActionType.NEGATIVE) return
        val input =
            inputEdt.getText()?.toString()
        inputCallback?.invoke(input)
    }

}
