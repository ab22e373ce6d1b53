/*
 * Stands in for PdfRenderer with a PDFBox document that is loaded whole from the descriptor's
 * bytes. A null document marks the renderer as closed; throwIfClosed checks it on every public
 * call, and close sets it. openPage records the single open page in currentPage and refuses
 * another until pageClosed clears it, and close refuses while a page is still open. size and
 * render are package-private helpers that answer page-level work from the shared document and its
 * PDFRenderer.
 */
package com.cf.jgpdf.driver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * The platform's PDF renderer (pdfium behind PdfRenderer), which Robolectric lacks: PDFBox reads the file
 * and draws its pages with java.awt headless; ShadowPdfRendererPage hands each page's work here. One page
 * is open at a time, as on the phones.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    static {
        // The static block sets this before any instance exists, so the AWT drawing that PDFBox
        // does needs no display.
        System.setProperty("java.awt.headless", "true");
    }

    @RealObject
    private PdfRenderer realObject;
    private ParcelFileDescriptor input;
    private PDDocument document;
    private PDFRenderer renderer;
    private PdfRenderer.Page currentPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("input cannot be null");
        }
        // The descriptor is read from position 0 until the buffer is full or the stream ends, and
        // the whole file then goes to PDFBox as one array.
        FileChannel file = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) file.size());
        file.position(0);
        while (bytes.hasRemaining() && file.read(bytes) >= 0) {
        }
        try {
            // A password failure becomes SecurityException and any other load failure becomes
            // IOException, the exception types PdfRenderer throws.
            document = Loader.loadPDF(bytes.array());
        } catch (InvalidPasswordException e) {
            throw new SecurityException("Password required to access document");
        } catch (IOException e) {
            throw new IOException("Unable to load the document!");
        }
        renderer = new PDFRenderer(document);
        this.input = input;
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        try {
            document.close();
            input.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Once this is null, every call including a second close throws IllegalStateException.
        document = null;
    }

    /**
     * Left empty, so garbage collection runs no cleanup of its own.
     */
    @Implementation
    protected void finalize() {
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected boolean shouldScaleForPrinting() {
        throwIfClosed();
        PDViewerPreferences preferences = document.getDocumentCatalog().getViewerPreferences();
        // True when the catalog has no viewer preferences, and true for any PrintScaling value
        // except None.
        return preferences == null || !"None".equals(preferences.getPrintScaling());
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (currentPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        // For a 3-page file only the indexes 0 to 2 pass this check.
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        // The Page is built through reflection around the real renderer, so its own calls come
        // back to this object.
        currentPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realObject), ClassParameter.from(int.class, index));
        return currentPage;
    }

    /**
     * Clearing this allows openPage to open the next page and allows close to succeed.
     */
    void pageClosed() {
        currentPage = null;
    }

    void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("Already closed");
        }
    }

    /** The page's size in points, as it shows (after its rotation). */
    PDRectangle size(int index) {
        PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        // A 612 x 792 crop box on a page rotated by 90 or 270 degrees reports 792 x 612.
        return page.getRotation() % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    /** Draws the page over [bitmap] inside [clip], page points mapped to pixels by [transform]. */
    void render(int index, Bitmap bitmap, Rect clip, Matrix transform, int renderMode) {
        // AffineTransform takes scaleX, skewY, skewX, scaleY, transX, transY in that order, which
        // is why the Matrix values are picked in this order.
        float[] values = new float[9];
        transform.getValues(values);
        // the page on a transparent layer the size of the clip, then drawn over the bitmap's own pixels
        BufferedImage layer = new BufferedImage(clip.width(), clip.height(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = layer.createGraphics();
        graphics.setBackground(new Color(0, 0, 0, 0));
        // The translate is applied before the page transform, so page points map to bitmap pixels
        // and then shift so the clip's corner becomes the layer's origin.
        graphics.translate(-clip.left, -clip.top);
        graphics.transform(new AffineTransform(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y], values[Matrix.MSKEW_X],
                values[Matrix.MSCALE_Y], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]));
        try {
            // The scales are 1 because the transform already carries the scaling; print mode
            // selects PDFBox's PRINT destination, and any other mode selects VIEW.
            renderer.renderPageToGraphics(index, graphics, 1, 1,
                    renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT : RenderDestination.VIEW);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            graphics.dispose();
        }
        // The layer's TYPE_INT_ARGB ints already match the ARGB_8888 layout, so they are passed
        // over without converting.
        int[] pixels = ((DataBufferInt) layer.getRaster().getDataBuffer()).getData();
        Bitmap page = Bitmap.createBitmap(pixels, clip.width(), clip.height(), Bitmap.Config.ARGB_8888);
        // With matching densities, drawBitmap copies the layer pixel for pixel instead of
        // rescaling it.
        page.setDensity(bitmap.getDensity());
        // A plain draw blends source-over, so the bitmap's pixels stay visible wherever the page
        // left the layer transparent.
        new Canvas(bitmap).drawBitmap(page, clip.left, clip.top, null);
        page.recycle();
    }
}
