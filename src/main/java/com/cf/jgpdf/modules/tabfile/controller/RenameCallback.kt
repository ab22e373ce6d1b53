package com.cf.jgpdf.modules.tabfile.controller

import app.archive.loader.TaskResult

/**
 * Hands the rename's code (0 renamed, -1 the name is taken) to [onResult]; after a rename the
 * tab leaves select mode and shows the new name.
 */
class RenameCallback(
    private val controller: FileController,
    private val onResult: (Int) -> Unit,
) : (TaskResult<Any?>?) -> Unit {

    override fun invoke(result: TaskResult<Any?>?) {
        val code = result?.code ?: -3
        if (code == 0) {
            controller.resetCheckState()
            controller.refresh(null)
        }
        onResult(code)
    }
}
