package com.cf.jgpdf.common.ui.widget.dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.core.main.util.ui.widget.dialog.CommonDialog
import app.ui.action.DialogActionListener
import com.cf.jgpdf.common.ui.widget.ActionType

/**
 * Base of the AwesomeDialog builders; T is the concrete builder, so the setters chain. The
 * buttons call their listeners with the dialog and leave closing it to them, so a listener can
 * keep the dialog open, e.g. after a failed check.
 */
abstract class DialogBuilder<T : DialogBuilder<T>>(val context: Context) {

    private var title: CharSequence? = null
    private val actions = mutableListOf<Triple<CharSequence, ActionType, DialogActionListener>>()

    /** Whether the back key closes the dialog. */
    var cancelable: Boolean = true

    /** Whether a touch outside the dialog closes it. */
    var outsideCancelable: Boolean = true

    @Suppress("UNCHECKED_CAST")
    protected fun self(): T = this as T

    fun setTitle(title: CharSequence?): T {
        this.title = title
        return self()
    }

    fun setTitle(@StringRes resId: Int): T = setTitle(context.getString(resId))

    fun addAction(text: CharSequence, type: ActionType, listener: DialogActionListener): T {
        actions.add(Triple(text, type, listener))
        return self()
    }

    /**
     * The view shown under the title; none by default.
     */
    open fun onCreateContent(context: Context): View? = null

    open fun build(): AppCompatDialog = build(AppCompatDialog(context), onCreateContent(context))

    /**
     * Fills the given dialog with the title, the content view, the buttons and the flags.
     */
    protected fun <D : AppCompatDialog> build(dialog: D, content: View?): D {
        val spec = CommonDialog(context)
        spec.setTitle(title)
        spec.withContentView(content)
        actions.forEach { (text, type, listener) -> spec.addAction(text, type, listener) }
        spec.cancelable = cancelable
        spec.outsideCancelable = outsideCancelable
        spec.dismissOnAction = false
        return spec.applyTo(dialog)
    }
}
