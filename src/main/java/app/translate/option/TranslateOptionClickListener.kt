/*
 * Click handler for one option row that sets the adapter's selected position to the position given
 * when the listener was created.
 */
package app.translate.option

import android.view.View
import com.cf.jgpdf.modules.translate.adapter.TranslateOptionsAdapter

class TranslateOptionClickListener(
    val holder: TranslateOptionsAdapter<*>.VH,
    val position: Int,
    private val adapter: TranslateOptionsAdapter<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.setSelectedPosition(position)
    }
}
