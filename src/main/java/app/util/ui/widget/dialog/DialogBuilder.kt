/*
 * Wraps one CommonDialog made in the constructor. Each setter forwards to it and returns this for
 * chaining, and create() hands back what CommonDialog.create gives for the settings made so far.
 */
package app.util.ui.widget.dialog

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import app.core.main.util.ui.widget.dialog.CommonDialog
import com.cf.jgpdf.common.ui.widget.ActionType

/**
 * Short form of CommonDialog for callers that pass a block per button. A click closes the dialog
 * and then runs the block with it.
 */
class DialogBuilder(context: Context) {

    private val dialog = CommonDialog(context)

    fun setTitle(title: CharSequence?): DialogBuilder {
        dialog.setTitle(title)
        return this
    }

    fun setTitle(@StringRes resId: Int): DialogBuilder {
        dialog.setTitle(resId)
        return this
    }

    fun setMessage(message: CharSequence?): DialogBuilder {
        dialog.setMessage(message)
        return this
    }

    fun setContentView(view: View): DialogBuilder {
        dialog.withContentView(view)
        return this
    }

    fun setCancelable(cancelable: Boolean): DialogBuilder {
        dialog.cancelable = cancelable
        return this
    }

    fun addAction(text: CharSequence, type: ActionType, action: (AppCompatDialog) -> Unit): DialogBuilder {
        // The dismiss comes before the block runs, so the dialog is closed even if the block
        // throws.
        dialog.addAction(text, type) {
            it.dismiss()
            action(it)
        }
        return this
    }

    fun create(): AppCompatDialog = dialog.create()
}
