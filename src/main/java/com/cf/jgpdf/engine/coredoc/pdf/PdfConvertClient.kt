/*
 * Wraps a PDF converter so callers can turn a PDF into page images, or a list of images into a
 * PDF, without blocking the calling thread. Each conversion method checks its arguments on the
 * caller's thread and throws IllegalArgumentException before any work starts. It then runs the
 * converter call through TaskExecutor.execute and hands a Result2 to the callback through
 * TaskExecutor.runOnMainThread. A progress listener set through setProgressListener is registered
 * on the same converter that both conversion methods use.
 */
package com.cf.jgpdf.engine.coredoc.pdf

import app.pdf.convert.impl.PdfConverterImpl
import app.pdf.listener.Callback
import app.pdf.listener.PdfMarker
import app.pdf.result.Result2
import com.cf.jgpdf.R
import app.pdf.convert.PdfConverter as IPdfConverter
import com.cf.baselib.util.AppUtil
import app.base.task.TaskExecutor
import common.util.StringUtil
import app.common.lazy.LazyFactory

class PdfConvertClient {
    /**
     * One delegated instance, supplied by LazyFactory.create from a PdfConverterImpl factory,
     * serves both conversion methods and setProgressListener.
     */
    private val converter: IPdfConverter by LazyFactory.create {
        PdfConverterImpl()
    }

    /**
     * converterSize, maxSize and pwd go unchanged to renderPdfToImages, and maxSize is also
     * formatted into the empty-result message.
     */
    fun convertPdfToImage(
        pdfPath: String,
        listener: Callback<List<String>>,
        converterSize: Int = 0,
        maxSize: Int = 0,
        pwd: String = ""
    ) {
        // These are written on the worker thread and read when the main-thread callback runs; with
        // no exception and a non-empty list the callback gets success true, errorCode 0 and an
        // empty error.
        var isSuccess = false
        var errCode = 0
        var errMsg = ""
        var result: List<String> = mutableListOf()
        // A blank or invalid path throws here, so the listener is never called for it.
        if (pdfPath.isBlank() || !StringUtil.isValidPath(pdfPath)) {
            throw IllegalArgumentException("invalidate param!!")
        }
        TaskExecutor.execute {
            try {
                result = converter.renderPdfToImages(pdfPath, converterSize, maxSize, pwd)
                // An empty page list is a failure with code -2 rather than an exception; with
                // maxSize 50, the pdf2pic_convert_page_long string is formatted with 50.
                if (result.isEmpty()) {
                    errCode = -2
                    errMsg = AppUtil.getContext().run {
                        String.format(getString(R.string.pdf2pic_convert_page_long), maxSize)
                    }
                } else {
                    isSuccess = true
                }
            } catch (e: Exception) {
                // Any exception from the render or from building the message gives code -1 with
                // the doc_convert_fail string, and isSuccess stays false.
                errCode = -1
                errMsg = AppUtil.getContext()
                    .getString(R.string.doc_convert_fail)
            }

            // This runs after the try/catch, so the callback is posted once for every call that
            // passed validation, on success or failure.
            TaskExecutor.runOnMainThread {
                listener.onResult(
                    Result2(
                        success = isSuccess,
                        data = result,
                        error = errMsg,
                        errorCode = errCode
                    )
                )
            }
        }
    }

    /**
     * Forwards the PdfMarker to the converter instance that both conversion methods call.
     */
    fun setProgressListener(progressListener: PdfMarker) {
        converter.setListener(progressListener)
    }

    fun convertImageToPdf(
        imgFileList: List<String>,
        pdfPath: String,
        listener: Callback<String>,
        pwd: String
    ) {
        var isSuccess = false
        var errCode = 0
        var errMsg = ""
        var result = ""
        // Only an empty list and a blank path are rejected here; unlike convertPdfToImage, there
        // is no StringUtil.isValidPath check.
        if (imgFileList.isEmpty() || pdfPath.isBlank()) {
            throw IllegalArgumentException("invalidate params!!")
        }
        TaskExecutor.execute {
            try {
                result = converter.convertImagesToPdf(imgFileList, pdfPath, pwd)
                // An empty returned path counts as failure but leaves errCode 0 and errMsg empty,
                // so callers must check success, not only the error code.
                isSuccess = result!=""
            } catch (e: Exception) {
                errCode = -1
                errMsg = AppUtil.getContext()
                    .getString(R.string.doc_convert_fail)
            }
            // The positional arguments follow the named ones above: success, data, error,
            // errorCode.
            TaskExecutor.runOnMainThread {
                listener.onResult(
                    Result2(isSuccess, result, errMsg, errCode)
                )
            }
        }
    }


}
