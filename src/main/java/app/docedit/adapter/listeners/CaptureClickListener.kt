/*
 * Forwards a click on a capture row to the adapter's item listener as an ordinary item click,
 * passing the row position and bean.
 */
package app.docedit.adapter.listeners

import android.view.View
import com.cf.jgpdf.modules.docedit.adapter.DocumentAdapter
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class CaptureClickListener(
    private val holder: DocumentAdapter.CaptureViewHolder,
    private val position: Int,
    private val bean: DocumentBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onItemClickListener.onItemClick(position, bean)
    }
}
