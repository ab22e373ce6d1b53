package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import app.common.selectsingle.SelectItem;
import e.a.a.a.dialog.DialogItemSelectListener;
import app.puzzle.model.PaperOption;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.PaperModel;
import com.cf.jgpdf.common.ui.widget.selectsingle.SelectSingle;
import com.cf.jgpdf.databinding.SelectSingleViewBinding;
import com.cf.jgpdf.modules.puzzle.PuzzleActivity;
import com.cf.jgpdf.modules.puzzle.PuzzleActivity$popPaperSizeChooser$1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 goes back and id 1 opens the paper size chooser. Other ids throw NullPointerException.
 */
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
                View root = null;
                PuzzleActivity activity = (PuzzleActivity) this.$target;
                PaperOption value = activity.viewModel.currentPaper.getValue();
                PaperModel current;
                // With no current option, or an option without paper, the default paper counts as
                // current.
                if (value == null || (current = value.paper) == null) {
                    current = PaperModel.D300.Companion.getDefault();
                }
                Iterable iterable = activity.viewModel.getPaperOptions();
                // The initial capacity is the option count when the options form a Collection, and
                // 10 otherwise.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (PaperOption option : (Iterable<PaperOption>) iterable) {
                    // Each label reads "name (description)": name A4 with description X gives "A4
                    // (X)". The item is checked when its paper equals the current one.
                    list.add(new SelectItem(option.name + " (" + activity.getString(option.descRes) + ")",
                            Intrinsics.areEqual(option.paper, current), false, R.color.common_white));
                }
                // Posted before the dialog exists. postValue delivers the value later on the main
                // thread.
                activity.viewModel.popupShowing.postValue(true);
                // The callback captures the paper that was current when the chooser opened.
                PuzzleActivity$popPaperSizeChooser$1 callback = new PuzzleActivity$popPaperSizeChooser$1(activity, current);
                AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Dialog_TransparentBlackStatusBar).create();
                SelectSingle single = new SelectSingle();
                single.viewModel.title.set(R.string.puzzle_paper);
                single.list = list;
                DialogItemSelectListener itemClick = new DialogItemSelectListener(callback, dialog);
                single.itemClick = itemClick;
                SelectSingleViewBinding binding = SelectSingleViewBinding.inflate(LayoutInflater.from(activity));
                single.binding = binding;
                if (binding != null) {
                    binding.setVm(single.viewModel);
                    single.setup(activity);
                }
                ViewDataBinding singleBinding = single.binding;
                if (singleBinding != null) {
                    root = singleBinding.getRoot();
                }
                // The dialog is shown only when the binding produced a root view.
                if (root != null) {
                    dialog.setView(root);
                    dialog.show();
                }
                return;
            }
            default:
                throw null;
        }
    }
}
