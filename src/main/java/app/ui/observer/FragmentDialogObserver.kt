/*
 * Shows each emitted value, cast to String, as a message dialog for the fragment.
 */
package app.ui.observer

import androidx.lifecycle.Observer
import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment
import com.cf.jgpdf.common.ui.widget.dialog.AwesomeDialog

class FragmentDialogObserver<T>(val fragment: BaseBindingFragment<*, *>) : Observer<T> {

    override fun onChanged(msg: T) {
        val _msg = msg as String
        fragment.dialog?.dismiss()
        // requireContext throws if the fragment is not attached.
        val builder = AwesomeDialog.MessageBuilder(fragment.requireContext())
        builder.withMessage(_msg)
        val dialog = builder.build()
        // Kept so that the next emission dismisses it first.
        fragment.dialog = dialog
        dialog?.show()
    }

}
