package shared.app.main.feature.file.archive

import com.cf.jgpdf.modules.file.data.ArchiveResponse

object ArchiveHelper {

    /**
     * The outcome of saving pictures as a document: whether it worked, and the document.
     */
    data class ArchiveResult(
        val success: Boolean,
        val response: ArchiveResponse?,
    )
}
