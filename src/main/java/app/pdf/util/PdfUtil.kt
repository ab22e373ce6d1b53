/*
 * Counts the pages of a PDF file by opening it read-only with PdfRenderer, then closing both the
 * renderer and the descriptor.
 */
package app.pdf.util

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

object PdfUtil {

    @JvmStatic
    fun getPageCount2(pdfPath: String): Int {
        var count = 0
        try {
            ParcelFileDescriptor.open(File(pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                val renderer = PdfRenderer(fd)
                try {
                    count = renderer.pageCount
                } finally {
                    renderer.close()
                }
            }
        } catch (e: Exception) {
        }
        // Any failure, such as a missing or unreadable file, returns 0.
        return count;

    }
}
