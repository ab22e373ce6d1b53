/*
 * Routes FeedbackActivity's buttons by kind. Kind 0 closes the activity, kind 1 calls its static
 * submitFeedback with the activity, and kind 2 opens a chat through ChatLauncher with a fixed id
 * string.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.setting.FeedbackActivity;

import app.common.ChatLauncher;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Kinds above 2 throw a NullPointerException.
                    throw null;
                } else {
                    FeedbackActivity activity = (FeedbackActivity) host;
                    // Throws right away if host is null, before ChatLauncher is reached.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
                    ChatLauncher.launch(activity, "100000000");
                }
            } else {
                FeedbackActivity.submitFeedback((FeedbackActivity) host);
            }
        } else {
            ((FeedbackActivity) host).finish();
        }
    }

    public FeedbackClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
