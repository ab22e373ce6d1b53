/*
 * Forwards a long press to the holder's click handler, if there is one, and always reports the
 * press as consumed.
 */
package app.ui.binding

import android.view.View
import app.main.core.common.ui.binding.command.ClickCommand

class LongPressHandler(val holder: ClickCommand<View>?) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        holder?.handler?.onClick(v)
        return true

    }

}
