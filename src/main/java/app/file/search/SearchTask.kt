/*
 * Submits a keyword search keyed on the controller's current file id, or on an empty id when there
 * is none, together with a path resolver and a callback bound to the controller.
 */
package app.file.search

import app.archive.loader.FileSearchTask
import com.cf.jgpdf.modules.file.IODispatcher
import com.cf.jgpdf.modules.tabfile.controller.DoAsyncSearchCallback
import com.cf.jgpdf.modules.tabfile.controller.FileController

internal class SearchTask(
  private val controller: FileController,
  private val keyword: String
) : Runnable {

  override fun run() {
    val curFileId = controller.currentFile?.fileId
    val task = FileSearchTask(curFileId ?: "", keyword)
    val resolver = FilePathResolver()
    task.nameResolver = resolver
    IODispatcher.getDispatcher()
      .submit(task, DoAsyncSearchCallback(controller))
    // Clears the controller's searchJob once the task is handed to the dispatcher.
    controller.searchJob = null
  }
}
