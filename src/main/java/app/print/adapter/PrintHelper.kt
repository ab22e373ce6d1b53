/*
 * Sends a file to the system print service, choosing the path by content. A file BitmapFactory can
 * decode goes through BitmapPrintAdapter's document adapter, with page orientation taken from the
 * bitmap. Anything else goes to PdfPrintAdapter, which passes the file through unchanged.
 */
package app.print.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import app.util.ToastUtil
import app.util.file.FileManager
import java.io.FileInputStream

object PrintHelper {
    @JvmStatic
    fun isImageFile(filePath: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // With inJustDecodeBounds only the header is read; outWidth stays -1 when decoding fails,
        // so an unreadable or non-image file counts as not an image.
        return options.outWidth != -1
    }

    @JvmStatic
    fun printFile(context: Context, filePath: String): PrintJob? {
        // Below API 23 the user gets a toast and no job is started, so callers must handle a null
        // result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtil.showToast("当前系统版本过低，不支持打印")
            return null
        }
        if (isImageFile(filePath)) {
            val adapter = BitmapPrintAdapter(context)
            adapter.copies = 1

            val bitmap = FileInputStream(filePath).use { BitmapFactory.decodeStream(it) }
            val jobName = FileManager.getFileName(filePath)
            var printJob: PrintJob? = null
            if (bitmap != null) {
                val printManager = adapter.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                //宽大于高时横向，否则纵向
                val mediaSize = if (bitmap.width <= bitmap.height)
                    PrintAttributes.MediaSize.UNKNOWN_PORTRAIT
                else
                    PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE
                val attributes = PrintAttributes.Builder()
                    .setMediaSize(mediaSize)
                    .setColorMode(adapter.colorMode)
                    .build()
                printJob = printManager.print(
                    jobName,
                    adapter.BitmapDocumentAdapter(jobName, adapter.copies, bitmap, null),
                    attributes
                )
            }
            // This stays null when the full decode returns no bitmap, and no print job is started
            // then.
            return printJob
        } else {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter = PdfPrintAdapter(filePath)
            val jobName = FileManager.getFileName(filePath)
            // Null attributes leave media size and colour to the print dialog.
            val printJob = printManager.print(jobName, printAdapter, null)
            return printJob
        }
    }
}
