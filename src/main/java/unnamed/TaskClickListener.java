package unnamed;

import android.view.View;

import app.common.binding.ClickAction;
import app.common.util.CommonUtils;
import app.main.core.common.ui.binding.command.ClickCommand;

/**
 * The click is forwarded to the command's action along with the clicked view. A null command or a
 * null action makes the click a no-op. Id 0 (throttle first) also drops a click that comes within
 * 1000 ms of the previous one; CommonUtils.lastClickTime is shared by every view bound this way.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $target;

    public TaskClickListener(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0: {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - CommonUtils.lastClickTime <= 1000) {
                    return;
                }
                CommonUtils.lastClickTime = currentTimeMillis;
                ClickCommand command = (ClickCommand) this.$target;
                if (command != null) {
                    ClickAction action = command.action;
                    if (action != null) {
                        action.execute(view);
                    }
                }
                return;
            }
            case 1: {
                ClickCommand command = (ClickCommand) this.$target;
                if (command != null) {
                    ClickAction action = command.action;
                    if (action != null) {
                        action.execute(view);
                    }
                }
                return;
            }
            default:
                throw null;
        }
    }
}
