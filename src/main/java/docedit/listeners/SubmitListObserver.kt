package docedit.listeners

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.docedit.DocumentFragment

class SubmitListObserver<T>(val fragment: DocumentFragment) : Observer<ArrayList<T>> {

    override fun onChanged(list: ArrayList<T>) {
        // Empty lists are ignored, so the items already shown stay in place.
        if (list.isNotEmpty()) {

            val adapter = fragment.adapterOf()

            adapter.submitList(list)

            fragment.getAdapter2().notifyDataSetChanged()
        }

    }

}
