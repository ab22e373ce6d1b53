/*
 * Pushes each non-empty observed document list into the fragment's adapter and forces a full
 * redraw.
 */
package docedit.listeners

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.docedit.DocumentFragment
import com.cf.jgpdf.modules.docedit.bean.DocumentBean

class SubmitListObserver(val fragment: DocumentFragment) : Observer<ArrayList<DocumentBean>> {

    override fun onChanged(list: ArrayList<DocumentBean>) {
        // An empty list is dropped, so the adapter keeps its previous items.
        if (list.isNotEmpty()) {

            val adapter = fragment.adapter

            adapter.submitList(list)

            adapter.notifyDataSetChanged()
        }

    }

}
