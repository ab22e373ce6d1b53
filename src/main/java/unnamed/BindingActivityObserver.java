/*
 * A LiveData observer that acts on a BaseBindingActivity and ignores the emitted value. Id 0
 * dismisses the activity's loading dialog if one exists, id 1 runs the back-press handling, and
 * other ids throw NullPointerException.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.cf.jgpdf.common.ui.basebinding.BaseBindingActivity;

public final class BindingActivityObserver<T> implements Observer {
    public final int $id;
    public final Object $target;

    public BindingActivityObserver(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0: {
                Dialog loadingDialog = ((BaseBindingActivity) this.$target).loadingDialog;
                // A null loading dialog makes id 0 a no-op.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                return;
            }
            case 1:
                ((BaseBindingActivity) this.$target).onBackPressed();
                return;
            default:
                throw null;
        }
    }
}
