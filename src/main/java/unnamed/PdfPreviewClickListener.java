/*
 * Click handler for a PdfPreViewActivity: kind 0 finishes the activity and kind 1 shares the file
 * at the view model's lastPath. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper;
import com.cf.jgpdf.modules.pdf.PdfPreViewActivity;

import app.image.ShareWrapper;

import kotlin.text.StringsKt;

public final class PdfPreviewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PdfPreviewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // A blank lastPath, such as "" or only spaces, makes the share click do nothing.
                if (!StringsKt.isBlank(((PdfPreViewActivity) this.target).getViewModel().lastPath)) {
                    // The share wrapper comes from GCoreWrapper.Companion.getIns(), and the
                    // activity itself is passed as the context.
                    ShareWrapper shareWrapper = GCoreWrapper.Companion.getIns().getMellaZoStore();
                    PdfPreViewActivity activity = (PdfPreViewActivity) this.target;
                    shareWrapper.shareFile(activity, activity.getViewModel().lastPath, 7);
                    return;
                }
                return;
            }
            throw null;
        }
        ((PdfPreViewActivity) this.target).finish();
    }
}
