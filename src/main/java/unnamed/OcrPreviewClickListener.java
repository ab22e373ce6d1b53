/*
 * Click handler for an OcrPreviewActivity: kind 0 goes back, and kind 1 reports a document event
 * and shares the current file list through the share wrapper. Sharing is skipped when the list is
 * null or empty. After a share, the static PdfEditActivity.archiveMode is set to 2.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper;
import com.cf.jgpdf.modules.imgprocessing.ocrpreview.OcrPreviewActivity;
import com.cf.jgpdf.modules.pdf.PdfEditActivity;

import app.image.ShareWrapper;
import app.stats.DocumentEvent;

import java.util.ArrayList;

public final class OcrPreviewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OcrPreviewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                DocumentEvent.reportDocument(3, 2);
                ArrayList list = ((OcrPreviewActivity) this.target).getCurrentFileList();
                boolean z2 = false;
                // z2 is true only for a non-null, non-empty list, so the double negation below
                // shares exactly in that case.
                if (list != null && !list.isEmpty()) {
                    z2 = true;
                }
                if (!(!z2)) {
                    ShareWrapper shareWrapper = GCoreWrapper.getInstance().getMellaZoStore();
                    shareWrapper.shareFiles((OcrPreviewActivity) this.target, list, 3);
                    // Set only after a share has been started. A null or empty list leaves
                    // archiveMode unchanged.
                    PdfEditActivity.archiveMode = 2;
                    return;
                }
                return;
            }
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        ((OcrPreviewActivity) this.target).onBackPressed();
    }
}
