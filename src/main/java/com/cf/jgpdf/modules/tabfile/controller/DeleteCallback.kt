package com.cf.jgpdf.modules.tabfile.controller

/**
 * Shows the folder again once the checked entries are deleted.
 */
class DeleteCallback(private val controller: FileController) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        controller.refresh(null)
    }
}
