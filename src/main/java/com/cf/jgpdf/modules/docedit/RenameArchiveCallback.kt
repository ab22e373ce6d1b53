/*
 * Handles the name entered to rename an archive. Null input is ignored and blank input shows an
 * error toast. Any other input is trimmed and sent to the view model with a RenameResultCallback.
 */
package com.cf.jgpdf.modules.docedit

import android.widget.Toast

class RenameArchiveCallback(
    val fragment: DocumentFragment,
    private val archiveId: String
) : Function1<String?, Unit> {
    override fun invoke(newName: String?) {
        newName?.run {
            if (isBlank()) {
                Toast.makeText(fragment.requireContext(), "文件名不能为空", Toast.LENGTH_SHORT).show()
            } else {
                val finalName = newName.trim()
                val resultCallback = RenameResultCallback(newName, this@RenameArchiveCallback, newName)
                fragment.docViewModel.renameArchive(finalName, archiveId, resultCallback)
            }
        }
    }
}
