package app.invite.qrcode

import android.graphics.Bitmap
import app.util.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes the invite QR code picture (the one the invite home answer carries) to a PNG file that a
 * share can hand on, and gives its path.
 */
object QrCodeEncoder {

    private const val DIR = "invite"
    private const val FILE_NAME = "invite_qr_code.png"

    /**
     * Each call replaces the file of the previous one.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encode(bitmap: Bitmap): String {
        val dir = File(AppContextHolder.getContext().cacheDir, DIR)
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw IOException("can't create $dir")
        }
        val file = File(dir, FILE_NAME)
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw IOException("can't write the QR code picture to $file")
            }
        }
        return file.absolutePath
    }
}
