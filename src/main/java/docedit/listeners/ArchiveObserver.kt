package docedit.listeners

import androidx.lifecycle.Observer
import app.archive.loader.ArchiveDetailTask
import com.cf.jgpdf.modules.docedit.ArchiveDetailCallback
import com.cf.jgpdf.modules.docedit.DocumentFragment
import com.cf.jgpdf.modules.file.IODispatcher

class ArchiveObserver<T>(val fragment: DocumentFragment) : Observer<List<T>> {

    /**
     * The emitted list is not read here. It only triggers a detail fetch and an adapter refresh.
     */
    override fun onChanged(list: List<T>) {
        fragment.archiveResponse?.fileId?.let {
            // A null or blank file id skips the detail request, but the adapter is still
            // refreshed.
            if (it.isNotBlank()) {
                IODispatcher.dispatch(
                    ArchiveDetailTask(it), ArchiveDetailCallback(this)
                )
            }
        }

        fragment.getAdapter2().notifyDataSetChanged()
    }

}
