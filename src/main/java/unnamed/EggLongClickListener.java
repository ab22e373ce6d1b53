/*
 * Handles long presses for EggActivity by copying the text of one of its TextViews to the
 * clipboard after removing a label from it. The kind picks the view and the label. Every handled
 * kind returns true.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cf.jgpdf.modules.dev.EggActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EggLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final boolean onLongClick(View view) {
        if (kind != 0) {
            String value;
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // An unknown kind throws a NullPointerException rather than returning
                        // false.
                        throw null;
                    } else {
                        EggActivity activity = (EggActivity) host;
                        TextView textView = activity.getBinding().tvDevice;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvDevice");
                        value = textView.getText().toString();
                        // Kind 3 is the only branch that reads tvDevice.
                        String text = StringsKt.replace(value, "device: ", "", false);
                        activity.copyToClipboard(text);
                    }
                } else {
                    EggActivity activity = (EggActivity) host;
                    TextView textView = activity.getBinding().tvToken;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvToken");
                    value = textView.getText().toString();
                    String text = StringsKt.replace(value, "channel: ", "", false);
                    activity.copyToClipboard(text);
                }

            } else {
               EggActivity activity = (EggActivity) host;
               TextView textView = activity.getBinding().tvToken;
               Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvToken");
               value = textView.getText().toString();
               // replace removes every case-sensitive occurrence of the label, not only a leading
               // one.
               String text = StringsKt.replace(value, "token: ", "", false);
               activity.copyToClipboard(text);
            }
        } else {
            EggActivity activity = (EggActivity) host;
            TextView textView = activity.getBinding().tvUid;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.tvUid");
            String value2 = textView.getText().toString();
            // For example, "uid: 42" becomes "42", while "UID: 42" is copied unchanged because
            // matching is case-sensitive.
            String text = StringsKt.replace(value2, "uid: ", "", false);
            activity.copyToClipboard(text);
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    public EggLongClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
