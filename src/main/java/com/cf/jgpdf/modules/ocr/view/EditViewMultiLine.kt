/*
 * Whenever an edit changes the text's length, this edit text sets the same text again and puts the
 * cursor back where it was.
 */
package com.cf.jgpdf.modules.ocr.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class EditViewMultiLine : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (lengthBefore != lengthAfter) {
            // The cursor is read before setText, which moves it; setting identical text reports
            // equal old and new lengths, so the call does not recurse.
            val orignalPosition: Int = selectionStart
            this.setText(text)
            setSelection(orignalPosition)
        }
    }

}
