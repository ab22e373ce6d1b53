/*
 * Click handler for a FileExplorerActivity that finishes the activity for both kind 0 and kind 1,
 * so both bound views close the screen. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.tabfile.FileExplorerActivity;

public final class FileExplorerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FileExplorerClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((FileExplorerActivity) this.target).finish();
                return;
            }
            throw null;
        }
        ((FileExplorerActivity) this.target).finish();
    }
}
