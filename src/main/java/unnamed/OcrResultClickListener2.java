/*
 * Toggles the visible flag in OcrResultActivity's OcrViewModel. Kind 0 delegates to toggleVisible,
 * while kind 1 logs a DocumentEvent and flips the visible LiveData itself.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.cf.jgpdf.modules.ocr.OcrResultActivity;
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

import app.stats.DocumentEvent;

public final class OcrResultClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else {
                OcrViewModel model = ((OcrResultActivity) host).getViewModel();
                DocumentEvent.reportDocument(2, 10);
                MutableLiveData<Boolean> dataModel = model.getVisible();
                Object value = dataModel.getValue();
                // A null flag throws before setValue, so kind 1 needs the LiveData to already hold
                // a value.
                if (value == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }

                MutableLiveData<Boolean> booleanMutableLiveData = dataModel;
                // The flag is read and then written: true becomes false, and observers of visible
                // receive false.
                boolean toggled = !(Boolean) value;
                booleanMutableLiveData.setValue(toggled);
            }
        } else {
            OcrViewModel model = ((OcrResultActivity) host).getViewModel();
            model.toggleVisible();
        }
    }

    public OcrResultClickListener2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
