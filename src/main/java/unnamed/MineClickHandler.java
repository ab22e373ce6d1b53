/*
 * Dispatches the clicks of the MineFragment screen by id, each branch starting an activity or page
 * from the fragment. Most branches also report a MainEvent with fixed codes. Id 0 picks login or
 * profile by the current login state. Ids 1 and 5 to 7 open VIP or purchase pages, 2 the usage
 * tutorial, 3 settings, 4 feedback and 8 login. Any other id throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.stats.MainEvent;

import com.cf.jgpdf.modules.login.LoginActivity;
import com.cf.jgpdf.modules.profile.ProfileActivity;
import com.cf.jgpdf.modules.setting.FeedbackActivity;
import com.cf.jgpdf.modules.setting.SettingActivity;
import com.cf.jgpdf.modules.tabmine.MineFragment;
import com.cf.jgpdf.modules.tabmine.VipPage;
import com.cf.jgpdf.user.User;

public final class MineClickHandler implements View.OnClickListener {
    public final int $id;
    /**
     * Must be a MineFragment attached to its host when clicked, since requireContext and
     * requireActivity throw IllegalStateException otherwise.
     */
    public final Object $target;

    public MineClickHandler(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                // Login state is checked at click time, so the same button leads to login or to
                // the profile depending on the user at that moment.
                if (User.Companion.getInstance().isNotLoggedIn()) {
                    LoginActivity.Companion companion = LoginActivity.Companion;
                    Context context = ((MineFragment) this.$target).requireContext();
                    companion.start(context, null);
                } else {
                    ProfileActivity.Companion companion = ProfileActivity.Companion;
                    Context context = ((MineFragment) this.$target).requireContext();
                    context.startActivity(new Intent(context, ProfileActivity.class));
                }
                // Reported after either branch with the same codes, so the event does not tell
                // login from profile.
                MainEvent.report((byte) 3, (byte) 3, (byte) 0);
                return;
            case 1: {
                Context context = ((MineFragment) this.$target).requireContext();
                VipPage.open(context, 20);
                MainEvent.report((byte) 3, (byte) 2, (byte) 0);
                return;
            }
            case 2:
                MineFragment.Companion.openUsageTutorial((MineFragment) this.$target);
                MainEvent.report((byte) 3, (byte) 7, (byte) 0);
                return;
            case 3: {
                SettingActivity.Companion companion = SettingActivity.Companion;
                // Unlike the other branches, settings starts from the host activity rather than
                // the fragment's context.
                Context context = ((MineFragment) this.$target).requireActivity();
                context.startActivity(new Intent(context, SettingActivity.class));
                MainEvent.report((byte) 3, (byte) 9, (byte) 0);
                return;
            }
            case 4: {
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                Context context = ((MineFragment) this.$target).requireContext();
                context.startActivity(new Intent(context, FeedbackActivity.class));
                MainEvent.report((byte) 3, (byte) 8, (byte) 0);
                return;
            }
            case 5: {
                // Here the event is sent before the purchase page opens, while in the other
                // reporting branches it follows.
                MainEvent.report((byte) 3, (byte) 6, (byte) 0);
                Context context = ((MineFragment) this.$target).requireContext();
                VipPage.openPurchase(context, 5);
                return;
            }
            case 6: {
                Context context = ((MineFragment) this.$target).requireContext();
                // Passes the same purchase argument as id 7, but id 6 reports no event.
                VipPage.openPurchase(context, 6);
                return;
            }
            case 7: {
                Context context = ((MineFragment) this.$target).requireContext();
                VipPage.openPurchase(context, 6);
                MainEvent.report((byte) 3, (byte) 4, (byte) 0);
                return;
            }
            case 8: {
                LoginActivity.Companion companion = LoginActivity.Companion;
                Context context = ((MineFragment) this.$target).requireContext();
                companion.start(context, null);
                MainEvent.report((byte) 3, (byte) 2, (byte) 0);
                return;
            }
            default:
                throw null;
        }
    }
}
