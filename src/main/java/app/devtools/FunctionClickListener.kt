/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view straight to it.
 */
package app.devtools

import android.view.View

class FunctionClickListener(private val action: (view: View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        action(v)

    }
}
