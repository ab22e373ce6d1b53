/*
 * Click handler that forwards to a HumanVipDlgView.Listener by kind: 0 calls onPrimaryClick, 1
 * onSecondaryClick and 2 close. Any other kind throws a NullPointerException, and a target that
 * does not implement that interface fails the cast.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.talrotor.resultpage.HumanVipDlgView;

public final class HumanVipClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public HumanVipClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((HumanVipDlgView.Listener) this.target).onSecondaryClick();
                return;
            } else if (i == 2) {
                ((HumanVipDlgView.Listener) this.target).close();
                return;
            } else {
                throw null;
            }
        } else {
            ((HumanVipDlgView.Listener) this.target).onPrimaryClick();
        }
    }
}
