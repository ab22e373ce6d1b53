package docedit.listeners

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.docedit.DocumentFragment

class FileListObserver<T>(val fragment: DocumentFragment) : Observer<List<T>> {

    /**
     * Every emitted list is added to the view model's documents.
     */
    override fun onChanged(list: List<T>) {
        val model = fragment.viewModelOf()
        model.addDocuments(list)
    }

}
