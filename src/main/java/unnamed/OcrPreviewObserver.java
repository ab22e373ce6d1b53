/*
 * Observes List values for OcrPreviewActivity and finishes the activity on every change, whatever
 * the list holds. Kinds 0 and 1 behave the same.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cf.jgpdf.modules.imgprocessing.ocrpreview.OcrPreviewActivity;

import java.util.List;

public final class OcrPreviewObserver<T> implements Observer {
    public final int kind;
    public final Object host;

    @Override
    public final void onChanged(Object obj) {
        if (kind != 0) {
            if (kind != 1) {
                // Kinds other than 0 and 1 throw a NullPointerException.
                throw null;
            } else {
                List infos = (List)obj;
                ((OcrPreviewActivity) host).finish();
            }
        } else {
            List it = (List)obj;
            ((OcrPreviewActivity) host).finish();
        }
    }

    public OcrPreviewObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
