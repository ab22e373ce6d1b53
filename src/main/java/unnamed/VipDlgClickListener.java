/*
 * Click handler for a VipDlgContentView that forwards to the view's callback: kind 0 calls
 * onVip(false) and kind 1 calls close. A null callback makes either click do nothing.
 */
package unnamed;

import android.view.View;

import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView;

public final class VipDlgClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public VipDlgClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                VipDlgContentView.Callback callBack = ((VipDlgContentView) this.target).getCallBack();
                if (callBack != null) {
                    callBack.close();
                    return;
                }
                return;
            }
            // Any other kind throws a NullPointerException.
            throw null;
        }
        VipDlgContentView.Callback callBack = ((VipDlgContentView) this.target).getCallBack();
        if (callBack != null) {
            callBack.onVip(false);
        }
    }
}
