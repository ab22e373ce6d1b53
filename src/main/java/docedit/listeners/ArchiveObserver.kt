/*
 * Reacts to a changed file list by fetching archive details on the IO dispatcher, with this
 * observer passed to the response handler, and then redraws the fragment's whole adapter.
 */
package docedit.listeners

import androidx.lifecycle.Observer
import app.archive.loader.ArchiveDetailTask
import com.cf.jgpdf.modules.docedit.ArchiveResponseHandler
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.docedit.DocumentFragment
import com.cf.jgpdf.modules.file.IODispatcher

class ArchiveObserver(val fragment: DocumentFragment) : Observer<List<ResponseFileInfo>> {

    override fun onChanged(list: List<ResponseFileInfo>) {
        fragment.archiveResponse?.archiveId?.let {
            // A null response, a null id or a blank id skips the fetch, but the redraw below still
            // runs.
            if (it.isNotBlank()) {
                IODispatcher.dispatch(
                    ArchiveDetailTask(it), ArchiveResponseHandler(this)
                )
            }
        }

        fragment.adapter.notifyDataSetChanged()
    }

}
