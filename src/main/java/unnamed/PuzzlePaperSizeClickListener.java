/*
 * Handles clicks for PuzzleActivity by id: id 0 runs the back-press handling and id 1 opens a
 * single-choice dialog of paper sizes. The dialog lists the view model's papers as "name (title)"
 * and pre-checks the one whose model equals the current selection. It hands the chosen row to a
 * PuzzlePaperSizeChooser built with the current model. Other ids throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.common.selectsingle.SelectItem;
import app.dialog.DialogItemSelectListener;
import app.puzzle.model.PaperOption;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.PaperModel;
import com.cf.jgpdf.modules.puzzle.PuzzleActivity;
import com.cf.jgpdf.modules.puzzle.PuzzlePaperSizeChooser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PuzzlePaperSizeClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $target;

    public PuzzlePaperSizeClickListener(int id, Object target) {
        this.$id = id;
        this.$target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                ((PuzzleActivity) this.$target).onBackPressed();
                return;
            case 1: {
                PuzzleActivity activity = (PuzzleActivity) this.$target;
                PaperOption value = activity.viewModel.getSelectedPaper().getValue();
                PaperModel current;
                // With no current option the default paper, A4, counts as current.
                if (value == null || (current = value.getRefModel()) == null) {
                    current = PaperModel.D300.INSTANCE.getA4();
                }
                List<PaperOption> options = activity.viewModel.getPapers();
                ArrayList<SelectItem> list = new ArrayList<>(options.size());
                String[] labels = new String[options.size()];
                // Stays -1 when no option matches, which AlertDialog shows as no row checked.
                int checked = -1;
                for (PaperOption option : options) {
                    // For example, an option named A5 whose title string reads Small gives the
                    // label "A5 (Small)".
                    String label = option.getName() + " (" + activity.getString(option.getTitleResId()) + ")";
                    boolean selected = Intrinsics.areEqual(option.getRefModel(), current);
                    if (selected) {
                        // list.size() is the index the current option is about to take. With
                        // options A3, A4 and A5 and A4 current, checked becomes 1. If several
                        // options match, the last one wins.
                        checked = list.size();
                    }
                    // Indexed before the add, so labels and list stay aligned row for row.
                    labels[list.size()] = label;
                    list.add(new SelectItem(label, selected, false, R.color.common_white));
                }
                // postValue hands the value to the main thread later rather than setting it
                // immediately.
                activity.viewModel.isLoadingPapers().postValue(true);
                PuzzlePaperSizeChooser callback = new PuzzlePaperSizeChooser(activity, current);
                // One row per paper; picking a row hands its position to the callback and closes
                // the dialog.
                DialogItemSelectListener[] itemClick = new DialogItemSelectListener[1];
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(R.string.puzzle_paper)
                        .setSingleChoiceItems(labels, checked,
                                (d, which) -> itemClick[0].onItemSelected(which, list.get(which)))
                        .create();
                itemClick[0] = new DialogItemSelectListener(callback, dialog);
                dialog.show();
                return;
            }
            default:
                throw null;
        }
    }
}
