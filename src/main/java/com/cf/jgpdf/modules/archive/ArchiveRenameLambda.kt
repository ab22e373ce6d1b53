/*
 * Renames the archive shown in the fragment to a name the user entered, then refreshes its data. A
 * null or blank name stops at a toast. Otherwise a SimpleRenameTask goes to IODispatcher with the
 * archiveId. On result code 0, an ArchiveDetailTask reloads the archive by the view model's fileId
 * and posts it to archiveData, while a local callback shows the outcome toast.
 */
package com.cf.jgpdf.modules.archive

import android.widget.Toast
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.SimpleRenameTask
import app.stats.UseProcessEvent
import app.util.Logger
import app.util.ToastUtil
import com.cf.jgpdf.modules.file.IODispatcher

class ArchiveRenameLambda(
    private val fragment: ArchiveFragment
) : (String?) -> Unit {

    override fun invoke(name: String?) {

        if (name.isNullOrBlank()) {
            ToastUtil.show("文件名不能为空")
            return
        }

        // Success also reports a usage event; both outcomes end in a short toast on the fragment's
        // context.
        val callback: (Boolean) -> Unit = { isSuccess ->

            val renameToast: String

            if (isSuccess) {
                renameToast = "重命名成功"
                UseProcessEvent.reportUseProcess(4, 3)
            } else {
                renameToast = "重命名失败"
            }
            Toast.makeText(fragment.requireContext(), renameToast, Toast.LENGTH_SHORT).show()
        }

        fragment.viewModel.run {
            // With no archive data or no archiveId, nothing is dispatched and no toast appears.
            archiveData.value?.archiveId?.let { filePath ->
                IODispatcher.getInstance()
                    .dispatch(SimpleRenameTask(filePath, name.trim(), filePath, name.trim()),
                        resultCallback = { result ->

                            if (result?.code == 0) {
                                // A null fileId skips the reload, yet success is still reported.
                                fileId?.let { s ->

                                    IODispatcher.getInstance()
                                        .dispatch(ArchiveDetailTask(s)) {
                                            // postValue accepts delivery from any thread; a null
                                            // detail leaves archiveData unchanged.
                                            it?.run { archiveData.postValue(this) }
                                        }
                                }
                                callback(true)
                            } else {
                                // A null result also lands here, since its code is not 0.
                                callback(false)
                                Logger.e("ArchiveViewModel", "failed to rename archive display name")
                            }
                        })
            }
        }
    }
}
