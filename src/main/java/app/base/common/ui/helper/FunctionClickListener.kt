package app.base.common.ui.helper

import android.view.View

/**
 * Click listener that hands the clicked view to a function, for screens that route each button to
 * one of their own methods.
 */
class FunctionClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        onClick.invoke(v)
    }
}
