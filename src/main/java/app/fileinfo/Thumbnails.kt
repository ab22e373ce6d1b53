package app.fileinfo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import java.io.File
import java.io.FileOutputStream

/**
 * The small thumbnails the file lists show for stored images: a hidden sibling of the image,
 * "/a/b.jpg" gives "/a/.b.jpg.thumbnail", 100x100 PNG. The same naming as CommonUtils', which
 * the file core does not depend on.
 */
object Thumbnails {

    private val IMAGE_EXTENSION = Regex("jpg|jpeg|png|webp", RegexOption.IGNORE_CASE)

    private const val SIZE = 100

    /**
     * Where the thumbnail of [source] is kept, or null when [source] is no image.
     */
    @JvmStatic
    fun getThumbnailFile(source: File): File? {
        if (!IMAGE_EXTENSION.matches(source.extension)) {
            return null
        }
        return File(source.parent, "." + source.name + ".thumbnail")
    }

    /**
     * Makes the thumbnail of [source] unless it exists; its path, or null when [source] is no
     * readable image or the thumbnail already existed.
     */
    @JvmStatic
    fun createThumbnail(source: File): String? {
        if (!source.isFile) {
            return null
        }
        val target = getThumbnailFile(source) ?: return null
        val decoded = BitmapFactory.decodeFile(source.absolutePath) ?: return null
        val bitmap = ThumbnailUtils.extractThumbnail(decoded, SIZE, SIZE) ?: return null
        if (!target.createNewFile()) {
            return null
        }
        return try {
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            target.absolutePath
        } catch (e: Exception) {
            target.delete()
            null
        }
    }
}
