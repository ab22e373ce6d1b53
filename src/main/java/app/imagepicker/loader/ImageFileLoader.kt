/*
 * Scans the MediaStore image table for files to offer in the picker. QueryTask is a Runnable that
 * queries the external images URI with the five columns in projection and walks the rows from
 * newest to oldest. It drops rows whose file is missing, whose name, path or bucket name is blank,
 * or whose path ends in .gif, and hands the remaining images to the ImageLoadListener. A null
 * cursor is reported through onLoadFailed instead, and an empty result still reaches onImageLoaded
 * as an empty list.
 */
package app.imagepicker.loader

import android.content.Context
import android.provider.MediaStore
import app.config.modules.imagepicker.listener.ImageLoadListener
import app.util.Logger
import com.cf.jgpdf.modules.imagepicker.model.Image
import java.io.File
import java.util.Locale
import java.util.concurrent.Future

internal class ImageFileLoader(private val context: Context) {

    companion object {
        private const val TAG = "ImageFileLoader"
    }

    private val futures = mutableListOf<Future<*>>()

    /**
     * These are the columns read for each row; every getColumnIndex call below looks up one of
     * them.
     */
    private val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    inner class QueryTask(private val listener: ImageLoadListener) : Runnable {

        override fun run() {
            Logger.info(TAG, "ready to scan image by content resolver query")

            val cursor =
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.MediaColumns.DATE_ADDED
                )

            if (cursor == null) {
                listener.onLoadFailed(NullPointerException())
            } else {
                val images = arrayListOf<Image>()
                Logger.info(TAG, "cursor count: ${cursor.count}, images: ${images.size}")
                // The query sorts by DATE_ADDED ascending, so starting at the last row and
                // stepping backwards yields the most recently added image first.
                if (cursor.moveToLast()) {
                    do {
                        val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                        val name =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                        val path =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                        val bucketId =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                        // A row with no bucket display name is grouped under "sdcard" instead of
                        // being skipped by the blank check below.
                        val bucketName =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "sdcard"


                        val file = try {
                            when {
                                path.isNullOrEmpty() -> null
                                else -> File(path)
                            }
                        } catch (e: Exception) {
                            null
                        }

                        if (file == null || !file.exists()) {
                            // In a do-while loop, continue jumps to the moveToPrevious condition,
                            // so a skipped row still advances the cursor.
                            continue
                        }

                        if (name.isNullOrBlank() || path.isNullOrBlank() || bucketName.isBlank()) {
                            Logger.debug(
                                TAG,
                                "ignore this image, name: $name, bucketName: $bucketName, path: $path"
                            )
                            continue
                        }

                        try {
                            // The path is lowercased first, so IMG.GIF and img.gif are both
                            // skipped.
                            if (path.toLowerCase(Locale.getDefault()).endsWith(".gif")) {
                                Logger.debug(TAG, "unsupported image file: $path")
                                continue
                            }

                            val image = Image(id, name, path, bucketId, bucketName)
                            images.add(image)
                        } catch (e: Exception) {
                            Logger.error(TAG, "image filter error: ${e.message}")
                        }
                    } while (cursor.moveToPrevious())
                }
                try {
                    cursor.close()
                } catch (e: Exception) {

                }
                // This is called after the cursor is closed, with only the rows that passed the
                // filters; when no rows pass, the listener still gets an empty list.
                listener.onImageLoaded(images)
            }
        }
    }

}
