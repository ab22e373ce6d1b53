/*
 * Forwards a row click to the adapter's item listener with that row's data item and position, and
 * does nothing when no listener is set.
 */
package app.ui.slide

import android.view.View
import com.cf.jgpdf.common.ui.widget.slidenavigate.SlideRecycleAdapter

class SlideItemClickListener(private val adapter: SlideRecycleAdapter, private val holder:SlideRecycleAdapter.ItemViewHolder):View.OnClickListener{


    override fun onClick(v: View?) {
        // The position is read at click time, so it matches the row's current binding.
        val position = holder.position
        val data= adapter.data

        if(adapter.itemClickListener!=null)
        {
            adapter.itemClickListener?.onItemClick(data[position],position)
        }
    }

}
