/*
 * Checked-change listener for a TranslateFragment that forwards the new checked state to
 * TranslateFragment.Companion.updateOptionsState. It passes 1 for kind 0 and 2 for kind 1.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cf.jgpdf.modules.translate.ui.TranslateFragment;

public final class TranslateCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public TranslateCheckListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TranslateFragment.Companion.updateOptionsState((TranslateFragment) this.target, z, 2);
                return;
            }
            // Any other kind throws a NullPointerException on the first checked change.
            throw null;
        }
        TranslateFragment.Companion.updateOptionsState((TranslateFragment) this.target, z, 1);
    }
}
