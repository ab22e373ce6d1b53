package app.photo.archive

import android.graphics.PointF
import app.archive.loader.AddFilesTask
import app.archive.loader.ArchiveDetailTask
import app.archive.loader.ArchiveOpenTask
import app.archive.model.ArchiveFileQuery
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.base.image.loader.resize.ImageResizer
import app.crop.imaging.ScanImageProcessor
import app.fileinfo.FileInfoRepo
import app.util.BitmapDecoder
import app.util.Logger
import base.storage.KeyValueStore
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.repo.filecore.FileType
import com.cf.scan.core.Scanner
import com.google.gson.Gson
import shared.app.main.feature.file.archive.ArchiveHelper

/**
 * Saves edited pictures as pages of a document in the user file store. The store keeps each
 * picture's original file; the page's edit state (crop, filter, adjustments, and the path of the
 * edited image that the document screens show) is kept in the "new_cut_shape" store under the
 * page's file id, and its watermark in "new_watermark_name".
 *
 * Runs on the caller's thread: call it off the main thread.
 */
class PictureArchiver {

    /**
     * Saves [pictureBeans] as a new document of [fileType], or adds them to the document whose
     * folder is [archiveId]. The answer holds the whole document.
     */
    fun archive(fileType: FileType, pictureBeans: List<PictureBean>, archiveId: String?): ArchiveHelper.ArchiveResult {
        if (pictureBeans.isEmpty()) {
            return ArchiveHelper.ArchiveResult(false, null)
        }
        if (archiveId.isNullOrEmpty()) {
            val result = createArchive(fileType, pictureBeans)
            if (result.success) {
                bindPictures(result.response?.archiveId, pictureBeans)
            }
            return result
        }
        val added = addPictures(archiveId, pictureBeans)
        if (!added) {
            return ArchiveHelper.ArchiveResult(false, null)
        }
        bindPictures(archiveId, pictureBeans)
        val response = ArchiveDetailTask(archiveId).execute()
        return ArchiveHelper.ArchiveResult(response != null, response)
    }

    /**
     * Makes a new document of [fileType] from the original files of [pictureBeans], in order.
     */
    fun createArchive(fileType: FileType, pictureBeans: List<PictureBean>): ArchiveHelper.ArchiveResult {
        val builder = ArchiveRequest.Builder()
        builder.fileType = fileType
        pictureBeans.forEach {
            builder.files.add(RequestFileInfo(it.title, null))
        }
        val result = try {
            ArchiveOpenTask(ArchiveRequest(builder)).execute()
        } catch (e: Exception) {
            Logger.log(TAG, "createArchive failed: $e")
            null
        }
        val response: ArchiveResponse? = result?.response
        return ArchiveHelper.ArchiveResult(result?.success == true && response != null, response)
    }

    /**
     * Ties the newest pages of the document in [archiveId] to [pictureBeans], in order: each
     * picture takes its page's file id, its edited image is made, and its edit state and
     * watermark are kept under that id.
     */
    fun bindPictures(archiveId: String?, pictureBeans: List<PictureBean>) {
        if (archiveId.isNullOrEmpty() || pictureBeans.isEmpty()) {
            return
        }
        val pages = FileInfoRepo.listByDir(archiveId).filterNot { it.isDir }
        if (pages.size < pictureBeans.size) {
            return
        }
        pages.takeLast(pictureBeans.size).forEachIndexed { index, page ->
            val bean = pictureBeans[index]
            saveCover(bean)
            bean.pictureId = page.fileId
            saveEditState(bean)
        }
    }

    /**
     * Makes the image the page shows: the picture cropped by its shape, with its filter and
     * adjustments applied and turned by its rotation, saved as the shape's edited image (with a
     * thumbnail). Each call starts again from the original file, so saving twice does not apply a
     * filter twice. A picture with nothing to change keeps no edited image, and its original is
     * shown.
     */
    fun saveCover(bean: PictureBean) {
        val shape = bean.cutShape
        val crop = shape.hasValue() && !shape.isSelectAll
        val filter = shape.filterType != Scanner.FilterType.FILTER_NONE
        val adjust = shape.contrast != CutShapeEx.DEFAULT_CONTRAST ||
                shape.luminance != CutShapeEx.DEFAULT_LUMINANCE ||
                shape.refined != CutShapeEx.DEFAULT_REFINED
        val turn = shape.rotation % 360 != 0
        if (!crop && !filter && !adjust && !turn) {
            return
        }
        try {
            val original = ImageResizer.decodeByPixels(bean.title, ImageResizer.DEF_REQPIXELS) ?: return
            var bitmap = original
            if (crop) {
                // the points were measured on an image of fullPointWidth x fullPointHeight
                val xRatio = original.width.toFloat() / shape.fullPointWidth
                val yRatio = original.height.toFloat() / shape.fullPointHeight
                val p = shape.toPoints()
                val quadrangle = Scanner.Quadrangle(
                    PointF(p[0] * xRatio, p[1] * yRatio),
                    PointF(p[2] * xRatio, p[3] * yRatio),
                    PointF(p[4] * xRatio, p[5] * yRatio),
                    PointF(p[6] * xRatio, p[7] * yRatio)
                )
                bitmap = Scanner.getTransformed(original, quadrangle) ?: original
            }
            if (filter) {
                bitmap = if (shape.filterType == Scanner.FilterType.FILTER_LIGHT_COLOR) {
                    Scanner.brightnessImage(bitmap, LIGHT_COLOR_BRIGHTNESS)
                } else {
                    Scanner.filter(bitmap, shape.filterType)
                } ?: bitmap
            }
            if (adjust) {
                bitmap = Scanner.saturationImage(bitmap, shape.contrast) ?: bitmap
                bitmap = Scanner.brightnessImage(bitmap, shape.luminance) ?: bitmap
                bitmap = Scanner.sharpenImage(bitmap, shape.refined) ?: bitmap
            }
            if (turn) {
                bitmap = BitmapDecoder.rotateBitmap(bitmap, shape.rotation, bitmap.width / 2f, bitmap.height / 2f)
            }
            ScanImageProcessor.saveCropResult(bitmap, bean)
        } catch (e: Exception) {
            Logger.log(TAG, "saveCover failed for ${bean.title}: $e")
        }
    }

    private fun addPictures(archiveId: String, pictureBeans: List<PictureBean>): Boolean {
        val builder = ArchiveFileQuery.Builder()
        builder.archiveId = archiveId
        pictureBeans.forEach {
            builder.files.add(RequestFileInfo(it.title, null))
        }
        return try {
            AddFilesTask(ArchiveFileQuery(builder)).execute() != null
        } catch (e: Exception) {
            Logger.log(TAG, "addPictures failed: $e")
            false
        }
    }

    private fun saveEditState(bean: PictureBean) {
        val gson = Gson()
        val shapes = KeyValueStore(CUT_SHAPE_STORE)
        shapes.editor.putString(shapes.buildKey(bean.pictureId), gson.toJson(bean.cutShape))
        shapes.commit()
        val watermark = bean.waterMarkInfo ?: return
        val watermarks = KeyValueStore(WATERMARK_STORE)
        watermarks.editor.putString(watermarks.buildKey(bean.pictureId), gson.toJson(watermark))
        watermarks.commit()
    }

    companion object {
        private const val TAG = "PictureArchiver"
        const val CUT_SHAPE_STORE = "new_cut_shape"
        const val WATERMARK_STORE = "new_watermark_name"

        /**
         * The brightness of the light-colour filter, as the editor shows it.
         */
        private const val LIGHT_COLOR_BRIGHTNESS = 0.8f
    }
}
