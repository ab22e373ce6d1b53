/*
 * One click listener class serves several buttons of the about screen and picks its action by the
 * id given at construction. Id 0 closes the activity, and ids 1 and 2 open a web page titled with
 * a string resource. Id 3 shows a not-logged-in toast or the logout dialog. Any other id throws a
 * NullPointerException when clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.setting.AboutActivity;
import com.cf.jgpdf.modules.web.JsSupportWebActivity;
import com.cf.jgpdf.user.User;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and stays fixed for the listener's lifetime.
     */
    public final int $id;
    /**
     * Must be an AboutActivity for every id, since each branch casts it.
     */
    public final Object $target;

    public AboutClickListener(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ((AboutActivity) this.$target).finish();
                return;
            case 1: {
                JsSupportWebActivity.Companion companion = JsSupportWebActivity.Companion;
                Activity activity = (AboutActivity) this.$target;
                String title = activity.getString(R.string.user_agreement);
                JsSupportWebActivity.startWithUrlAndTitle(activity, "https://docs.example/privacy/app/user_1.html", title);
                return;
            }
            case 2: {
                JsSupportWebActivity.Companion companion = JsSupportWebActivity.Companion;
                Activity activity = (AboutActivity) this.$target;
                String title = activity.getString(R.string.privacy_agreement);
                JsSupportWebActivity.startWithUrlAndTitle(activity, "https://docs.example/privacy/app/privacy_1.html", title);
                return;
            }
            case 3:
                // Login state is read at click time, not when the listener is built, so logging in
                // or out in between changes which branch runs.
                if (User.Companion.getInstance().isNotLoggedIn()) {
                    Toast.makeText((AboutActivity) this.$target, R.string.common_unlogin_tip, Toast.LENGTH_LONG).show();
                } else {
                    AboutActivity.showLogoutDialog((AboutActivity) this.$target);
                }
                return;
            default:
                throw null;
        }
    }
}
