/*
 * Builds a PDF in memory with PDFBox while the real PdfDocument keeps its own page bookkeeping.
 * nativeCreateDocument makes the PDDocument. startPage fills the page and pageBitmap fields and
 * gives the caller a Canvas that draws into that bitmap. nativeFinishPage turns the bitmap into a
 * lossless image on a new PDF page and clears both fields, so it relies on startPage having run
 * first. nativeWriteTo saves every page added so far, and nativeClose frees the bitmap of any
 * unfinished page and the PDDocument.
 */
package com.cf.jgpdf.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * The platform's PDF writer (Skia's PDF backend behind PdfDocument, also behind PrintedPdfDocument), which
 * Robolectric lacks: a page's canvas draws into a Bitmap at SCALE times the page's size in points, and each
 * finished page becomes a page of that size in a PDFBox document, its picture as one image.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * A 595 x 842 point page gets a 1190 x 1684 pixel bitmap, while its PDF page stays 595 x 842
     * points, so the picture holds 2 pixels per point.
     */
    private static final int SCALE = 2;

    @RealObject
    private PdfDocument realObject;
    private PDDocument pdf;
    private PdfDocument.Page page;
    private Bitmap pageBitmap;

    @Implementation
    protected long nativeCreateDocument() {
        pdf = new PDDocument();
        // The native methods here ignore this handle; the document lives in the pdf field instead.
        return 1;
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        // The platform's own checks run through reflection, so a closed document or an unfinished
        // earlier page throws just as on a device.
        ReflectionHelpers.callInstanceMethod(PdfDocument.class, realObject, "throwIfClosed");
        ReflectionHelpers.callInstanceMethod(PdfDocument.class, realObject, "throwIfCurrentPageNotFinished");
        if (pageInfo == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        int width = pageInfo.getPageWidth();
        int height = pageInfo.getPageHeight();
        pageBitmap = Bitmap.createBitmap(width * SCALE, height * SCALE, Bitmap.Config.ARGB_8888);
        // as the platform's page canvas, it measures the page in points
        Canvas canvas = new Canvas(pageBitmap) {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
        // Scaling comes first, so the clip and translate below are in points: a content rect with
        // left 36 clips at pixel 72, and drawing at (0, 0) lands there.
        canvas.scale(SCALE, SCALE);
        Rect content = pageInfo.getContentRect();
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        // Page's constructor is not public, and setting mCurrentPage lets the real PdfDocument's
        // checks and finishPage see this open page.
        page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        ReflectionHelpers.setField(PdfDocument.class, realObject, "mCurrentPage", page);
        return page;
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        // Page.finish runs first, and only then are the bitmap's pixels copied out.
        ReflectionHelpers.callInstanceMethod(page, "finish");
        int width = pageBitmap.getWidth();
        int height = pageBitmap.getHeight();
        int[] pixels = new int[width * height];
        pageBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        pageBitmap.recycle();
        // The flag stays true only while every alpha byte is 0xff; one translucent pixel switches
        // the image to ARGB so that its transparency survives.
        boolean opaque = true;
        for (int i = 0; i < pixels.length; i++) {
            opaque &= pixels[i] >>> 24 == 0xff;
            // blank pixels white, not black, so that viewers that scale the picture leave no dark seams
            if (pixels[i] >>> 24 == 0) {
                pixels[i] = 0x00ffffff;
            }
        }
        BufferedImage image = new BufferedImage(width, height, opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        // The image is stretched over the page's full size in points, which turns the SCALE-times
        // bitmap into SCALE pixels per point.
        PDRectangle size = new PDRectangle(page.getInfo().getPageWidth(), page.getInfo().getPageHeight());
        PDPage pdfPage = new PDPage(size);
        try {
            PDImageXObject picture = LosslessFactory.createFromImage(pdf, image);
            try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
                content.drawImage(picture, 0, 0, size.getWidth(), size.getHeight());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pdf.addPage(pdfPage);
        // Both fields are cleared so that nativeClose does not recycle this bitmap a second time.
        page = null;
        pageBitmap = null;
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        // PDFBox closes the stream it saves to; the platform leaves it open
        pdf.save(new FilterOutputStream(out) {
            // FilterOutputStream writes arrays one byte at a time by default; this sends each
            // array to the stream in one call.
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                // Closing only flushes, so the caller's stream stays open after the save.
                flush();
            }
        });
    }

    @Implementation
    protected void nativeClose(long document) {
        // A page that was started but never finished still holds its bitmap here.
        if (pageBitmap != null) {
            pageBitmap.recycle();
        }
        try {
            pdf.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
