/*
 * Click handler for a SelectFileActivity: kind 0 calls handleBack and kind 1 calls openAllFiles.
 * Any other kind throws a NullPointerException, and the target must be a SelectFileActivity.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileActivity;

public final class SelectFileClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SelectFileClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((SelectFileActivity) this.target).openAllFiles();
                return;
            }
            throw null;
        }
        ((SelectFileActivity) this.target).handleBack();
    }
}
