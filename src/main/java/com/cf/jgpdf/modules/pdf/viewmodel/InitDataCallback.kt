/*
 * Copies the archive's display name into the view model's title; a null response sets the title to
 * null.
 */
package com.cf.jgpdf.modules.pdf.viewmodel

import com.cf.jgpdf.modules.file.data.ArchiveResponse

class InitDataCallback(private val vm: PdfEditVM) : Function1<ArchiveResponse?, Unit> {
    override fun invoke(response: ArchiveResponse?) {
        vm.title.set(response?.displayName)
    }
}
