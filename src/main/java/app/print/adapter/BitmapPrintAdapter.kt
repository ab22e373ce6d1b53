/*
 * Renders one bitmap into a PDF for the Android print framework. The outer class holds default
 * settings. The inner adapter is built per job with its own copy count. Its onLayout stores the
 * chosen attributes and declares one page per copy. Its onWrite draws the bitmap on each page and
 * streams the PDF to the framework's descriptor, falling back to an A4 page built from the outer
 * colorMode when no attributes were stored.
 */
package app.print.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prints a picture: [BitmapDocumentAdapter] lays it out as a one-page photo document, fitted to
 * the page's printable area and centred, in [copies] copies and [colorMode].
 */
class BitmapPrintAdapter(val context: Context) {

    var copies: Int = 1

    /**
     * Read only by defaultAttributes, at write time, so a change made after the adapter is built
     * still applies there.
     */
    var colorMode: Int = PrintAttributes.COLOR_MODE_COLOR

    /**
     * onFinished runs when the print framework is done with the job, whatever its outcome.
     */
    inner class BitmapDocumentAdapter(
        private val jobName: String,
        private val copies: Int,
        private val bitmap: Bitmap,
        private val onFinished: (() -> Unit)?
    ) : PrintDocumentAdapter() {

        private var attributes: PrintAttributes? = null

        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes,
            cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback,
            extras: Bundle?
        ) {
            if (cancellationSignal?.isCanceled == true) {
                callback.onLayoutCancelled()
                return
            }
            // Kept for onWrite, which builds the PDF pages at this media size and these margins.
            attributes = newAttributes
            val info = PrintDocumentInfo.Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                .setPageCount(copies)
                .build()
            // The second argument marks the layout as changed; on the first call oldAttributes is
            // null, so it is always true then.
            callback.onLayoutFinished(info, newAttributes != oldAttributes)
        }

        override fun onWrite(
            pages: Array<out PageRange>?,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback
        ) {
            val document = PrintedPdfDocument(context, attributes ?: defaultAttributes())
            try {
                for (copy in 0 until copies) {
                    if (cancellationSignal?.isCanceled == true) {
                        callback.onWriteCancelled()
                        return
                    }
                    val page = document.startPage(copy)
                    val content = RectF(page.info.contentRect)
                    val matrix = Matrix()
                    // CENTER scales by the smaller of the two ratios and centres the result: a
                    // 2000x1000 bitmap in a 500x700 content rect scales by 0.25 to 500x250, placed
                    // 225 down from the top.
                    matrix.setRectToRect(
                        RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                        content,
                        Matrix.ScaleToFit.CENTER
                    )
                    page.canvas.drawBitmap(bitmap, matrix, null)
                    document.finishPage(page)
                }
                // The PDF is written only after every page is finished, and use closes the output
                // stream afterwards.
                FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: IOException) {
                callback.onWriteFailed(e.message)
            } finally {
                // Runs on success, on failure and on the cancel return alike, releasing the PDF
                // document.
                document.close()
            }
        }

        override fun onFinish() {
            super.onFinish()
            onFinished?.invoke()
        }

        private fun defaultAttributes(): PrintAttributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("default", "default", 300, 300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setColorMode(colorMode)
            .build()
    }
}
