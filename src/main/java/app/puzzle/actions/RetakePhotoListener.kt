/*
 * Dialog action that discards the current pictures and restarts capture. It deletes each picture's
 * files, marks the fragment as having unsaved changes, finishes the host activity and opens the
 * photo screen with the same picture mode and source.
 */
package app.puzzle.actions

import androidx.appcompat.app.AppCompatDialog
import app.ui.action.DialogActionListener
import app.util.file.FileManager
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.imgprocessing.preview.ImgPuzzleFragment
import com.cf.jgpdf.modules.photograph.PhotoGraphActivity

/**
 * 重新拍照的回调
 */
class RetakePhotoListener(
    val imgPuzzleFragment: ImgPuzzleFragment
) : DialogActionListener {

    override fun onAction(dialog: AppCompatDialog) {
        dialog.dismiss()
        for (picture in imgPuzzleFragment.viewModel.parentVM.pictures) {
            // Source files are deleted only when the pictures came from the camera. The edit image
            // and any non-watermarked copy are deleted in every case.
            if (GCoreWrapper.Ins.memoryCache.pictureGetType === Mode.PictureGetType.CAMERA)
                FileManager.deleteFile(picture.title)
            FileManager.deleteFile(picture.cutShape.editPath)
            val info = picture.waterMarkInfo
            if (null != info) {
                val noWaterMarkPath = info.noWaterMarkPath
                if (null != noWaterMarkPath)
                    FileManager.deleteFile(noWaterMarkPath)
            }
        }
        imgPuzzleFragment.hasUnsavedChanges = true
        imgPuzzleFragment.requireActivity().finish()
        val context = imgPuzzleFragment.requireActivity()
        val pictureMode = imgPuzzleFragment.parentVM.pictureMode
        val from = imgPuzzleFragment.parentVM.pictureFrom
        PhotoGraphActivity.startTakePicture(context, pictureMode, from)
    }
}
