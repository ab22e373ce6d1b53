package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cf.jgpdf.modules.dev.EggActivity;

/**
 * kind picks which label is copied to the clipboard, after its prefix is removed: 0 tvUid ("uid:
 * "), 1 tvToken ("token: "), 2 tvToken ("channel: "), 3 tvDevice ("device: "). Other kinds throw.
 */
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
                        throw null;
                    } else {
                        EggActivity activity = (EggActivity) host;
                        TextView textView = activity.getBinding().tvDevice;
                        v0.j.b.g.a(textView, "binding.tvDevice");
                        value = textView.getText().toString();
                        String text = v0.o.g.a(value, "device: ", "", false, 4);
                        EggActivity.copyToClipboard(activity, text);
                    }
                } else {
                    EggActivity activity = (EggActivity) host;
                    TextView textView = activity.getBinding().tvToken;
                    v0.j.b.g.a(textView, "binding.tvToken");
                    value = textView.getText().toString();
                    String text = v0.o.g.a(value, "channel: ", "", false, 4);
                    EggActivity.copyToClipboard(activity, text);
                }

            } else {
               EggActivity activity = (EggActivity) host;
               TextView textView = activity.getBinding().tvToken;
               v0.j.b.g.a(textView, "binding.tvToken");
               value = textView.getText().toString();
               String text = v0.o.g.a(value, "token: ", "", false, 4);
               EggActivity.copyToClipboard(activity, text);
            }
        } else {
            EggActivity activity = (EggActivity) host;
            TextView textView = activity.getBinding().tvUid;
            v0.j.b.g.a(textView, "binding.tvUid");
            String value2 = textView.getText().toString();
            String text = v0.o.g.a(value2, "uid: ", "", false, 4);
            EggActivity.copyToClipboard(activity, text);
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    public EggLongClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
