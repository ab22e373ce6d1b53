/*
 * Click handler for an OcrResultActivity. Kind 0 toggles visibility when getVisible() holds true
 * and otherwise finishes the activity. Kind 1 flips auto typeset on the selected recognize result
 * and then refreshes the recognized text.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.ocr.OcrResultActivity;
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult;
import com.cf.jgpdf.modules.ocr.viewmodel.OcrViewModel;

import app.stats.DocumentEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OcrResultClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OcrResultClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // For kind 0, a null or false visible value counts as hidden, so the activity finishes.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                DocumentEvent.reportDocument(2, 2);
                OcrViewModel viewModel = ((OcrResultActivity) this.target).getViewModel();
                // With no results yet, the toggle is skipped but updateRecognizedText still runs.
                List<RecognizeResult> results = viewModel.getResults().getValue();
                if (results != null) {
                    Object index = viewModel.getSelectIndex().getValue();
                    // A null select index throws a NullPointerException whenever results exist.
                    if (index == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(index, "selectIndex.value!!");
                    // The index is used directly, so it must lie within results. For example,
                    // index 2 on a two-item list throws IndexOutOfBoundsException.
                    RecognizeResult result = results.get(((Number) index).intValue());
                    if (result != null) {
                        // The new value is the inverse of isCurrentAutoTypeset(), not of this
                        // result's own stored flag.
                        result.setAutoTypeset(!viewModel.isCurrentAutoTypeset());
                    }
                }
                ((OcrResultActivity) this.target).getViewModel().updateRecognizedText();
                return;
            }
            throw null;
        } else if (Intrinsics.areEqual((Boolean) ((OcrResultActivity) this.target).getViewModel().getVisible().getValue(), (Object) true)) {
            ((OcrResultActivity) this.target).getViewModel().toggleVisible();
        } else {
            ((OcrResultActivity) this.target).finish();
        }
    }
}
