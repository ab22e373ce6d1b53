/*
 * Feeds an existing local file to Android's print framework unchanged. onLayout names the document
 * after the file, and onWrite copies its bytes into the framework's destination descriptor, so the
 * file must already be in a printable format.
 */
package app.print.adapter

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import app.util.file.FileManager
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

//打印的文件一定要是本地文件，如果是网络文件，也要先下载到本地
class PdfPrintAdapter(private val filePath: String) : PrintDocumentAdapter() {
    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        val info = PrintDocumentInfo
            .Builder(FileManager.getFileName(filePath))
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()

        // The second argument reports that the layout changed only when the new attributes differ
        // from the old ones, so an unchanged layout lets the framework skip a rewrite.
        callback.onLayoutFinished(info, newAttributes != oldAttributes)
    }

    override fun onWrite(
        pages: Array<PageRange?>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        val inStream = FileInputStream(filePath)
        val outStream = FileOutputStream(destination.fileDescriptor)

        val buf = ByteArray(1024)
        var bytesRead: Int

        try {
            // Copies in 1024-byte chunks until read returns no more bytes.
            while ((inStream.read(buf).also { bytesRead = it }) > 0) {
                outStream.write(buf, 0, bytesRead)
            }

            // Reports ALL_PAGES whatever ranges were requested, because the whole file is always
            // written.
            callback.onWriteFinished(arrayOf<PageRange>(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            callback.onWriteFailed(e.message)
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                inStream.close()
            } catch (ignored: Exception) {
            }
            try {
                outStream.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
