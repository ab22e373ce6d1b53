/*
 * Three LiveData observers on a PuzzleFragment, chosen by id, each reading a Boolean. Id 0 hides
 * the template list when the value is true. Id 1 shows the crown icon on true and leaves it as it
 * is on false. Id 2 shows the crown on true and makes it invisible otherwise. Other ids throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PuzzleCrownObserver<T> implements Observer {
    public final int $id;
    public final Object $target;

    public PuzzleCrownObserver(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$id) {
            case 0:
                // areEqual is null-safe, so a null value is treated like false and nothing
                // happens.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.valueOf(true))) {
                    PuzzleFragment.EventHandler handler = ((PuzzleFragment) this.$target).binding.getEventHandler();
                    if (handler != null) {
                        handler.setTemplateListVisible(false);
                    }
                }
                return;
            case 1: {
                Boolean visible = (Boolean) obj;
                if (visible) {
                    ImageView puzzleActionCrown = ((PuzzleFragment) this.$target).binding.puzzleActionCrown;
                    puzzleActionCrown.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 2: {
                Boolean visible = (Boolean) obj;
                ImageView puzzleActionCrown = ((PuzzleFragment) this.$target).binding.puzzleActionCrown;
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                puzzleActionCrown.setVisibility(!visible.booleanValue() ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            default:
                throw null;
        }
    }
}
