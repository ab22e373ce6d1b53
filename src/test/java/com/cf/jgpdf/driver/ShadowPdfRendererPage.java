/*
 * Stands in for PdfRenderer.Page under Robolectric and hands the real drawing to the
 * ShadowPdfRenderer behind the page's renderer. The constructor finds that shadow and caches the
 * page size in whole points. render() checks its arguments in a fixed order, builds a fitting
 * matrix when none is given and then delegates, so the document does the drawing. close() reports
 * to the document and sets index to -1, which throwIfClosed then rejects on every later render or
 * close.
 */
package com.cf.jgpdf.driver;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * A page of ShadowPdfRenderer: its size in points, and render() as the platform's: the bitmap must be
 * ARGB_8888, the clip (default the whole bitmap) inside it, and a null transform fits the page to the clip.
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    private ShadowPdfRenderer document;
    /**
     * -1 marks a page that is closed; throwIfClosed treats it so.
     */
    private int index = -1;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
        document = Shadow.extract(renderer);
        this.index = index;
        PDRectangle size = document.size(index);
        // The casts truncate, so a 595.28 x 841.89 point page reports 595 x 841, and the default
        // scale below uses these truncated sizes.
        width = (int) size.getWidth();
        height = (int) size.getHeight();
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        throwIfClosed();
        if (destination.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Unsupported pixel format");
        }
        // Rect's right and bottom are exclusive, so a clip equal to the whole bitmap, such as
        // 0,0,300,400 on a 300x400 bitmap, still passes.
        if (destClip != null && (destClip.left < 0 || destClip.top < 0
                || destClip.right > destination.getWidth() || destClip.bottom > destination.getHeight())) {
            throw new IllegalArgumentException("destBounds not in destination");
        }
        if (transform != null && !transform.isAffine()) {
            throw new IllegalArgumentException("transform not affine");
        }
        if (renderMode != PdfRenderer.Page.RENDER_MODE_FOR_PRINT && renderMode != PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) {
            throw new IllegalArgumentException("Unsupported render mode");
        }
        Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
        if (transform == null) {
            transform = new Matrix();
            // Scale comes before translate, so the page's origin lands on the clip's top-left; a
            // 300x400 bitmap with no clip and a 600x800 page gives a scale of 0.5 on each axis and
            // no shift.
            transform.postScale(clip.width() / (float) width, clip.height() / (float) height);
            transform.postTranslate(clip.left, clip.top);
        }
        // An empty clip passes every check above but draws nothing.
        if (!clip.isEmpty()) {
            document.render(index, destination, clip, transform, renderMode);
        }
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        // A second close() throws in throwIfClosed before it reaches the document, so pageClosed
        // is reported once per page.
        document.pageClosed();
        index = -1;
    }

    /**
     * Nothing happens on finalization, so a page that is never closed is neither closed nor
     * reported when it is collected.
     */
    @Implementation
    protected void finalize() {
    }

    private void throwIfClosed() {
        // The renderer is checked first, so a page of a closed renderer fails with the renderer's
        // error even while the page itself is open.
        document.throwIfClosed();
        if (index == -1) {
            throw new IllegalStateException("Already closed");
        }
    }
}
