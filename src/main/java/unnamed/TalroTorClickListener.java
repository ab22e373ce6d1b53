/*
 * Click handler for a TalroTorActivity: kind 0 finishes it, and kind 1 opens the record page
 * through the companion with the activity as caller. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.talrotor.TalroTorActivity;

public final class TalroTorClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TalroTorClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TalroTorActivity.Companion.openRecordPage((TalroTorActivity) this.target);
                return;
            }
            throw null;
        }
        ((TalroTorActivity) this.target).finish();
    }
}
