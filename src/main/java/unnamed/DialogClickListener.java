/*
 * Handles clicks for a BottomActionDialog. Both kinds dismiss the host's dialog if there is one,
 * then pass the kind to the host's listener, if set, as the action code 0 or 1.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.pdf.ui.BottomActionDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the listener runs, so the listener always sees it closed.
        // A kind other than 0 or 1 throws a NullPointerException.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else {
                Dialog dialog = ((BottomActionDialog) host).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

                BottomActionDialog.OnActionListener actionListener = ((BottomActionDialog) host).getListener();
                if (actionListener != null) {
                    int action = 1;
                    actionListener.onAction(action);
                }
            }
        } else {
            Dialog dialog = ((BottomActionDialog) host).getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

            BottomActionDialog.OnActionListener actionListener = ((BottomActionDialog) host).getListener();
            if (actionListener != null) {
                int action = 0;
                actionListener.onAction(action);
            }
        }
    }

    /**
     * host must be a BottomActionDialog, because every branch of onClick casts it without a check.
     */
    public DialogClickListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }
}
