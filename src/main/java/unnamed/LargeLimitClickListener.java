/*
 * Click listener for the buttons of a LargeLimitDlgContentView, and each button reports a choice
 * to the view's callback as two booleans. Id 0 first opens the VIP page and then reports (true,
 * false). Id 1 reports (false, false) and id 2 reports (false, true). Other ids throw
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cf.jgpdf.modules.talrotor.view.LargeLimitDlgContentView;
import com.cf.jgpdf.modules.tabmine.VipPage;

public final class LargeLimitClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $target;

    public LargeLimitClickListener(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0: {
                Context context = ((LargeLimitDlgContentView) this.$target).getContext();
                // The page opens before the callback runs, and it still opens when no callback is
                // set.
                VipPage.INSTANCE.jumpToVipPage(context, 18);
                LargeLimitDlgContentView.Callback callBack = ((LargeLimitDlgContentView) this.$target).getCallBack();
                // The callback is optional, and without one ids 1 and 2 do nothing.
                if (callBack != null) {
                    callBack.onChoice(true, false);
                }
                return;
            }
            case 1: {
                LargeLimitDlgContentView.Callback callBack = ((LargeLimitDlgContentView) this.$target).getCallBack();
                if (callBack != null) {
                    callBack.onChoice(false, false);
                }
                return;
            }
            case 2: {
                LargeLimitDlgContentView.Callback callBack = ((LargeLimitDlgContentView) this.$target).getCallBack();
                if (callBack != null) {
                    callBack.onChoice(false, true);
                }
                return;
            }
            default:
                throw null;
        }
    }
}
