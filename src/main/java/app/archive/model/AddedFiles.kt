/*
 * Carries the result of adding files: the archive's type and one response per copied file.
 */
package app.archive.model

import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType

class AddedFiles internal constructor(
    val type: FileType,
    archiveId: String,
    val addedFileList: List<ResponseFileInfo>,
)
