/*
 * Converts between image files and PDFs with Android's PdfDocument and PdfRenderer. Image-to-PDF
 * decodes each path and skips unreadable ones. It scales each bitmap to fit a fixed 1190×1684
 * page, centres it, and writes the whole document once at the end. PDF-to-image renders each page
 * at double size onto white and saves it as a JPEG in a folder named after the PDF.
 */
package app.pdf.convert.impl

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.pdf.convert.PdfConverter
import app.pdf.listener.PdfMarker
import app.util.BitmapDecoder
import com.cf.scan.img.utils.ImageProcessUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfConverterImpl: PdfConverter {

    /**
     * 图片转换成PDF文件
     *
     * @return 保存的PDF文件地
     */
    @SuppressLint("ObsoleteSdkInt")
    @Throws(IOException::class)
    override fun convertImagesToPdf(imgFileList: List<String>, pdfPath: String, pwd: String): String {
        val pdfDocument = PdfDocument()
        //纸张大小
        val pageInfo = PdfDocument.PageInfo.Builder(1190, 1684, 1).create()
        for (imgFile in imgFileList) {
            // Paths that BitmapDecoder flags, or that fail to decode, give null and add no page,
            // so the PDF can have fewer pages than inputs, or none.
            val bitmap = if(!BitmapDecoder.isInvalidImage(imgFile)) BitmapFactory.decodeFile(imgFile) else null
            if (bitmap != null) {
                val page = pdfDocument.startPage(pageInfo)
                val canvas = page.canvas
                val matrix = Matrix()
                //创建画笔
                val paint = Paint()
                paint.isAntiAlias = true
                // The fit factor is the smaller of the two axis ratios, so the whole image fits
                // the page: a 2380×1684 bitmap gives 0.5 and 1.0, picks 0.5, and renders at
                // 1190×842.
                var scale = 1190 * 1f / bitmap.width  //计算缩放值
                val scaleHeight = 1684 * 1f / bitmap.height
                if (scale > scaleHeight) { //选一个最小适配值
                    scale = scaleHeight
                }
                val m = Matrix()
                m.postScale(scale, scale)
                val render = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, false)
                val pdfCenter = Point(595, 842)
                val bitmapCenter =  Point(render.width / 2, render.height / 2)
                // Shift the scaled bitmap so its centre lands on the page centre; for 1190×842 the
                // offset is (0, 421). The unit scale that follows leaves the position unchanged.
                matrix.postTranslate(pdfCenter.x - bitmapCenter.x.toFloat(), pdfCenter.y - bitmapCenter.y.toFloat())
                matrix.postScale(1f, 1f, pdfCenter.x.toFloat(), pdfCenter.y.toFloat())
                canvas.drawBitmap(render, matrix, paint)

                pdfDocument.finishPage(page)
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
        // All finished pages are written in one pass; use closes the stream even if writeTo
        // throws.
        FileOutputStream(pdfPath).use { pdfDocument.writeTo(it) }
        pdfDocument.close()

        return pdfPath
    }

    /**
     * 从pdf渲染图片文件
     */
    @Throws(IOException::class)
    override fun renderPdfToImages(pdfPath: String, maxWidth: Int, maxHeight: Int, pwd: String): List<String> {
         val imgFileList = arrayListOf<String>()

        val pfd = ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
        // If PdfRenderer rejects the file, the descriptor is closed here before rethrowing; once
        // constructed, the renderer owns it and is closed in the finally below.
        val pdfRenderer = try {
            PdfRenderer(pfd)
        } catch (e: Exception) {
            pfd.close()
            throw e
        }
        try {
            // The output folder is the path up to the first ".pdf", so /a/doc.pdf yields /a/doc/
            // holding 0.jpg, 1.jpg and so on; without ".pdf", indexOf returns -1 and substring
            // throws.
            var imgFileName = pdfPath.substring(0, pdfPath.indexOf(".pdf"))
            imgFileName += File.separator
            val file = File(imgFileName)
            if (!file.exists()) {
                file.mkdirs()
            }

            for (i in 0 until pdfRenderer.pageCount) {
                val myPage = pdfRenderer.openPage(i)
                try {
                    // Renders at twice the page size; the white fill comes first so that areas the
                    // page leaves unpainted come out white rather than transparent.
                    val recreatedBitmap = Bitmap.createBitmap(myPage.width * 2, myPage.height * 2, Bitmap.Config.ARGB_8888)
                    recreatedBitmap.eraseColor(Color.parseColor("#FFFFFF"))

                    myPage.render(recreatedBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    //生成source的入队信息
                    imgFileList.add(imgFileName + i + ".jpg")
                    ImageProcessUtils.saveBitmap(recreatedBitmap, imgFileName + i + ".jpg",70)
                    recreatedBitmap.recycle()
                } finally {
                    // Each page is closed before the next is opened, since PdfRenderer allows only
                    // one open page at a time.
                    myPage.close()
                }
            }
        } finally {
            pdfRenderer.close()
        }

        return imgFileList
    }


    override fun setListener(listener: PdfMarker) {
    }
}
