/*
 * Long-click handler for a DevelopActivity. Kind 0 copies the uid text and kind 1 copies the token
 * text to the clipboard with the label prefix removed, then it shows a copy toast and consumes the
 * event.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.dev.DevelopActivity;

import app.base.common.util.ClipboardUtils;
import app.util.ToastUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DevelopCopyLongClickListener implements View.OnLongClickListener {
    /**
     * Cast to DevelopActivity on every long click, so it must be one.
     */
    public final Object target;
    public final int kind;

    public DevelopCopyLongClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TextView textView2 = ((DevelopActivity) this.target).getBinding().tvToken;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.tvToken");
                // Strips "token: " case-sensitively, so "token: abc" becomes "abc" on the
                // clipboard. Text without that exact prefix is copied unchanged.
                ClipboardUtils.copyText(StringsKt.replace(textView2.getText().toString(), "token: ", "", false));
                ToastUtil.showRes(R.string.copy_to_clipboard_tip);
                return true;
            }
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        TextView textView3 = ((DevelopActivity) this.target).getBinding().tvUid;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.tvUid");
        ClipboardUtils.copyText(StringsKt.replace(textView3.getText().toString(), "uid: ", "", false));
        ToastUtil.showRes(R.string.copy_to_clipboard_tip);
        return true;
    }
}
