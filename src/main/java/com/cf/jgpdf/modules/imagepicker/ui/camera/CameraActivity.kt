/*
 * Takes one photo through an outside camera app for the picker. onCreate starts the capture unless
 * a path was saved. takePhoto creates the target file and opens the camera app, which writes to it
 * through a FileProvider URI. onActivityResult then checks that file and answers through
 * ResultSender. photoPath is the state these steps share, and it is kept in the saved instance
 * state, so a recreated activity still finds the file instead of starting a second capture.
 */
package com.cf.jgpdf.modules.imagepicker.ui.camera

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.imagepicker.result.ResultSender
import app.util.Logger
import app.util.ToastUtil
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.modules.imagepicker.model.Image
import java.io.File

/**
 * The picker's camera tile: hands the shot to the device's camera app and answers with the photo
 * as a one-image "ImagePickerImages" list, or an empty list when nothing was taken.
 */
class CameraActivity : BaseActivity() {

    private val resultSender = ResultSender(this)
    private var photoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoPath = savedInstanceState?.getString(KEY_PATH)
        if (photoPath == null) {
            takePhoto()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PATH, photoPath)
    }

    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // No app can handle the capture intent, so the caller gets an empty answer at once.
        if (intent.resolveActivity(packageManager) == null) {
            ToastUtil.show(R.string.imagepicker_error_no_camera)
            resultSender.onEmpty()
            return
        }
        try {
            // getExternalFilesDir returns null when shared storage is not available, and the photo
            // then goes to internal storage.
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            // The authority has to match a FileProvider declared for the app whose paths cover
            // dir; otherwise getUriForFile throws, and the catch below answers empty.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The path is recorded only once the URI exists, just before the camera app starts.
            photoPath = file.absolutePath
            startActivityForResult(intent, REQUEST_CAPTURE)
        } catch (e: Exception) {
            Logger.error(TAG, "take photo failed: " + e.message)
            ToastUtil.show(R.string.imagepicker_error_no_camera)
            resultSender.onEmpty()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) {
            return
        }
        val file = photoPath?.let { File(it) }
        // A cancelled shot, or one that left no file or an empty file, has its file deleted and
        // gets an empty answer, so no blank photo is handed on.
        if (resultCode != Activity.RESULT_OK || file == null || !file.exists() || file.length() == 0L) {
            file?.delete()
            resultSender.onEmpty()
            return
        }
        // The photo is made known to the media store, so it also shows in the gallery afterwards.
        MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null, null)
        val parent = file.parentFile
        // The fourth value is the hash of the photo's folder path, so every photo taken into the
        // same folder gets the same number, and the folder name goes with it.
        val image = Image(
            file.lastModified(),
            file.name,
            file.absolutePath,
            (parent?.absolutePath ?: "").hashCode().toLong(),
            parent?.name ?: ""
        )
        resultSender.onImagesSelected(arrayListOf(image))
    }

    companion object {
        private const val TAG = "ImagePickerCamera"
        private const val REQUEST_CAPTURE = 1
        private const val KEY_PATH = "photo_path"
    }
}
