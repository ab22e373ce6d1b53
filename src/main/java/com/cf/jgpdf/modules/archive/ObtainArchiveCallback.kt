package com.cf.jgpdf.modules.archive

import com.cf.jgpdf.modules.file.data.ArchiveResponse

/**
 * Hands the loaded document to the archive screen; a document that could not be read leaves
 * the screen as it is.
 */
class ObtainArchiveCallback(private val viewModel: ArchiveViewModel) : (ArchiveResponse?) -> Unit {

    override fun invoke(response: ArchiveResponse?) {
        if (response != null) {
            viewModel.archiveData.value = response
        }
    }
}
