/*
 * Reports the outcome of a rename with a success or failure toast. On success it also logs the
 * stats event and shows the trimmed name in the fragment's title field.
 */
package com.cf.jgpdf.modules.docedit

import android.widget.Toast

import app.stats.DocumentEvent

class RenameResultCallback(
    private val name: String,
    private val outer: RenameArchiveCallback,
    private val newName: String
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        Toast.makeText(outer.fragment.requireContext(), if (result) { "重命名成功" } else { "重命名失败" }, Toast.LENGTH_SHORT).show()
        if (result) {
            DocumentEvent.reportDocument(1, 2)
            outer.fragment.binding.archiveFileName.setText(name.trim())
        }
    }
}
