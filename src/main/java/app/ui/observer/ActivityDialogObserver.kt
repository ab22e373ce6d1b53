/*
 * Shows each emitted value, cast to String, as a message dialog on the activity.
 */
package app.ui.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog

class ActivityDialogObserver<T>(val activity: BaseBindingActivity<*, *>) : Observer<T> {

    override fun onChanged(msg: T) {
        val _msg = msg as String
        activity.dialog?.dismiss()
        val builder = AwesomeDialog.MessageBuilder(activity)
        builder.withMessage(_msg)
        val dialog = builder.build()
        // Stored so that the next emission dismisses this dialog before it shows its own.
        activity.dialog = dialog
        dialog?.show()
    }

}
