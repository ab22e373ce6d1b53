/*
 * Runs as a plain function object: it archives the pictures made from a PDF, clears the PDF's side
 * directory, and then reports the result to the ResultViewModel on the UI thread. The archive and
 * cleanup run on whatever thread invokes it, before the UI post.
 */
package com.cf.jgpdf.modules.talrotor.resultpage

import com.cf.jgpdf.R
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.repo.filecore.FileType
import app.util.AppContextHolder
import app.base.task.TaskExecutor
import app.util.ToastUtil
import app.photo.archive.PictureArchiver
import app.vip.dialog.VipPermissionHelper

class ResultViewModelArchive(
    val model: ResultViewModel,
    val imgArchivedDispose: PictureArchiver,
    val pictureBeans: ArrayList<PictureBean>,
    val pdfPath: String
) : () -> Unit {

    override fun invoke() {
        val res = imgArchivedDispose.archive(FileType.PDF_2_PIC, pictureBeans, null)
        if (res.success) {
            // Set only on success, so a failed archive leaves any earlier archiveResponse in
            // place.
            model.archiveResponse = res.response
        }
        // Runs whether or not the archive succeeded.
        ResultViewModel.clearDirectoryOf(model, pdfPath)

        TaskExecutor.runOnUiThread {
            // The outcome is judged by archiveResponse not being null: success posts progress 100
            // and the result name, while failure posts -4 and shows an error toast.
            if (model.archiveResponse != null) {
                model.progress.postValue(100)
                model.resultPath.set(model.archiveResponse!!.fileName);

                // outputPath may still be null here.
                VipPermissionHelper.deduceOrFetchAdCfg(model.outputPath, "geshizhuanhuan")
            } else {
                model.progress.postValue(-4)
                ToastUtil.show(AppContextHolder.getContext().getString(R.string.pdf2pic_archive_error));
            }

        }

    }
}
