/*
 * Shows the emitted archive's file name, then shows the export-to-Word row only if the view
 * model's current archive data has exactly one recognizable file.
 */
package app.archive.ui

import android.view.View
import androidx.lifecycle.Observer
import com.cf.jgpdf.databinding.ArchiveFragmentBinding
import com.cf.jgpdf.modules.archive.ArchiveFragment
import com.cf.jgpdf.modules.file.data.ArchiveResponse

/**
 * 文件名观察者
 */
class ArchiveFileNameObserver(
    private val fragment: ArchiveFragment,
    private val binding: ArchiveFragmentBinding
) : Observer<Any> {

    override fun onChanged(result: Any?) {
        val archiveResponse = result as ArchiveResponse
        binding.archiveFileName.text = archiveResponse.fileName
        val archiveData = fragment.viewModel.archiveData.value
        // With no archive data yet, the row's visibility is left as it was.
        archiveData?.let {
            val recognizableList = fragment.filterRecognizable(archiveData.fileList)
            // For example, one recognizable file shows the row, while none or two hide it.
            fragment.exportWordRoot?.visibility = if (recognizableList.size == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
