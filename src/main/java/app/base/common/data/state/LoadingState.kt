package app.base.common.data.state

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog

/**
 * The loading state of a piece of work that takes data of type [T]: show(context) puts up a
 * blocking progress dialog until dismiss() is called, showFailure closes it and tells the user
 * why. Subclasses decide what show(context, data) and perform(context, data) do with the data.
 */
abstract class LoadingState<T> {

    private var dialog: AppCompatDialog? = null

    /**
     * Shows the progress dialog. A dialog that is already up is replaced, so two calls in a row
     * leave one dialog.
     */
    open fun show(context: Context) {
        dismiss()
        // A dialog needs a live activity window; without one the state stays invisible.
        val activity = findActivity(context)
        if (activity == null || activity.isFinishing) {
            return
        }
        dialog = buildDialog(activity).apply { show() }
    }

    /**
     * Shows the state for the given data; by default the same progress dialog as show(context).
     */
    open fun show(context: Context, data: T) {
        show(context)
    }

    /**
     * Runs the work for the data; the default only shows the state for it.
     */
    open fun perform(context: Context, data: T) {
        show(context, data)
    }

    open fun dismiss() {
        val current = dialog ?: return
        dialog = null
        if (current.isShowing) {
            current.dismiss()
        }
    }

    open fun showFailure(context: Context, msg: String) {
        dismiss()
        Toast.makeText(context.applicationContext ?: context, msg, Toast.LENGTH_SHORT).show()
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    private fun buildDialog(context: Context): AppCompatDialog {
        val density = context.resources.displayMetrics.density
        val padding = (20 * density).toInt()
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(Color.parseColor("#CC000000"))
            }
            addView(ProgressBar(context))
        }
        loadingText(context)?.let { text ->
            box.addView(TextView(context).apply {
                this.text = text
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(0, (10 * density).toInt(), 0, 0)
            })
        }
        return AppCompatDialog(context).apply {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(
                box,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Text under the progress wheel; none by default.
     */
    protected open fun loadingText(context: Context): CharSequence? = null

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
}
