/*
 * Contract for turning image files into a PDF and rendering PDF pages back into image files;
 * either direction may throw IOException.
 */
package app.pdf.convert

import app.pdf.listener.PdfMarker
import java.io.IOException

interface PdfConverter{
    @Throws(IOException::class)
    fun convertImagesToPdf(imgFileList: List<String>, pdfPath: String, pwd: String): String

    @Throws(IOException::class)
    fun renderPdfToImages(pdfPath: String, maxWidth: Int, maxHeight: Int, pwd: String): List<String>

    fun setListener( listener:PdfMarker)
}
