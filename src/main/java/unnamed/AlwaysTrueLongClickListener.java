/*
 * Long-click handler that returns true, marking the event consumed, for kind 0 or 1. The two
 * shared instances cover those kinds, and any other kind throws a NullPointerException on the
 * first long click.
 */
package unnamed;

import android.view.View;

/** Consumes long clicks without doing anything else. */
public final class AlwaysTrueLongClickListener implements View.OnLongClickListener {
    public static final AlwaysTrueLongClickListener zeroInstance = new AlwaysTrueLongClickListener(0);
    public static final AlwaysTrueLongClickListener oneInstance = new AlwaysTrueLongClickListener(1);
    public final int kind;

    public AlwaysTrueLongClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return true;
            }
            throw null;
        }
        return true;
    }
}
