/*
 * Click handler that, whichever view was clicked, asks the given SelectSingle to remove its view.
 */
package app.common.selectsingle

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.cf.jgpdf.common.ui.widget.selectsingle.SelectSingle

class SelectClickListener(private val select: SelectSingle, private val context:Context, private val layout: LinearLayout) :View.OnClickListener{


    override fun onClick(v: View?) {
        select.removeView()
    }
}
