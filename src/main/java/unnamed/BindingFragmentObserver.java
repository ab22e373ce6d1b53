/*
 * A LiveData observer that drives a BaseBindingFragment whatever value is emitted. Id 0 dismisses
 * the fragment's loading dialog when it is not null, id 1 calls goBack, and any other id throws
 * NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.cf.jgpdf.common.ui.basebinding.BaseBindingFragment;

public final class BindingFragmentObserver<T> implements Observer {
    /**
     * Selects the branch, and the target must be a BaseBindingFragment for both valid ids.
     */
    public final int $id;
    public final Object $target;

    public BindingFragmentObserver(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0: {
                Dialog loadingDialog = ((BaseBindingFragment) this.$target).loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            case 1:
                ((BaseBindingFragment) this.$target).goBack();
                return;
            default:
                throw null;
        }
    }
}
