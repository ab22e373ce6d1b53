/*
 * Hands each newly observed file list to the fragment's document view model, which adds the files
 * as documents.
 */
package docedit.listeners

import androidx.lifecycle.Observer
import com.cf.jgpdf.modules.docedit.DocumentFragment
import com.cf.jgpdf.modules.file.data.ResponseFileInfo

class FileListObserver(val fragment: DocumentFragment) : Observer<List<ResponseFileInfo>> {

    override fun onChanged(list: List<ResponseFileInfo>) {
        val model = fragment.docViewModel
        model.addDocuments(list)
    }

}
