/*
 * Passes a button's answer to a PreciseRecognizeVipDlgView.Listener. Id 0 reports true and id 1
 * false as the first argument, and both pass the negation of the stored isVip flag as the second.
 * Other ids throw NullPointerException.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.commdialog.PreciseRecognizeVipDlgView;

public final class PreciseVipClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $listener;
    /**
     * Fixed at construction, so a later change of VIP status does not change what is reported.
     */
    public final boolean $isVip;

    public PreciseVipClickListener(int id, Object listener, boolean isVip) {
        this.$id = id;
        this.$listener = listener;
        this.$isVip = isVip;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ((PreciseRecognizeVipDlgView.Listener) this.$listener).onResult(true, !this.$isVip);
                return;
            case 1:
                ((PreciseRecognizeVipDlgView.Listener) this.$listener).onResult(false, !this.$isVip);
                return;
            default:
                throw null;
        }
    }
}
