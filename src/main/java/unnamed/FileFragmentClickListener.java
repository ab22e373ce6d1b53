/*
 * Click handler for a FileFragment chosen by kind: 0 toggles select-all on the file list, 1 calls
 * delete, and 2 opens FileExplorerActivity with the checked files' ids as an exclude list.
 * Select-all flips the "key_item_check_all" flag in FileTabViewModel and copies it into the move
 * and delete flags. It then updates every adapter item and finally calls notifyExpandedStates. The
 * explorer is started for a result with request code 100.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cf.jgpdf.modules.tabfile.FileExplorerActivity;
import com.cf.jgpdf.modules.tabfile.FileFragment;
import com.cf.jgpdf.modules.tabfile.adapter.FileSortedListViewAdapter;
import com.cf.jgpdf.modules.tabfile.controller.FileController;
import com.cf.jgpdf.modules.tabfile.viewmodel.FileTabViewModel;

import app.explorer.adapter.ExplorerItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileFragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FileFragmentClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((FileFragment) this.target).delete();
                return;
            } else if (i == 2) {
                FileFragment fileFragment = (FileFragment) this.target;
                FileController fileController = fileFragment.getFileController();
                ArrayList arrayList = null;
                if (fileController != null) {
                    // A null fileController throws UninitializedPropertyAccessException below.
                    // Otherwise each checked item's source file id is collected in adapter order.
                    List<ExplorerItem> checkedItems = fileController.adapter.getCheckedItems();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedItems, 10));
                    Iterator it = checkedItems.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(((ExplorerItem) it.next()).data.source.getFileId());
                    }
                    arrayList = arrayList2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fileController");
                    throw null;
                }
                // With nothing checked the click does nothing, and a fragment with no activity
                // also does nothing.
                if (!arrayList.isEmpty()) {
                    FragmentActivity activity = fileFragment.getActivity();
                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                        Intrinsics.checkParameterIsNotNull(activity, "activity");
                        Intrinsics.checkParameterIsNotNull(arrayList, "excludes");
                        Intent intent = new Intent(activity, FileExplorerActivity.class);
                        // Passes a new copy of the id list under "request_extra_exclude_files".
                        // The fragment receives the result under request code 100.
                        intent.putStringArrayListExtra("request_extra_exclude_files", new ArrayList(arrayList));
                        fileFragment.startActivityForResult(intent, 100);
                        return;
                    }
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            FileFragment fileFragment2 = (FileFragment) this.target;
            FileController fcCtr = fileFragment2.getFileController();
            FileTabViewModel fileTabViewModel = fcCtr.viewModel;
            // The new state is the inverse of the stored "key_item_check_all" flag, read with
            // false as its default. A first click on a fresh view model therefore turns it on.
            boolean z = !fileTabViewModel.isExpanded("key_item_check_all", false);
            fcCtr.viewModel.setExpanded("key_item_check_all", z);
            // The checkbox flag is only written when turning on, so it stays on after select-all
            // is cleared.
            if (z) {
                fcCtr.viewModel.setExpanded("key_item_checkbox", z);
            }
            fcCtr.viewModel.setExpanded("key_item_move", z);
            fcCtr.viewModel.setExpanded("key_item_del", z);
            FileSortedListViewAdapter fileSortedListViewAdapter = fcCtr.adapter;
            int size = fileSortedListViewAdapter.getItemCount();
            boolean z2 = false;
            // Sets each item's pinned to the new state, and also sets selected when turning on. z2
            // records whether any pinned value actually changed.
            for (int i2 = 0; i2 < size; i2++) {
                if (fileSortedListViewAdapter.getItems().get(i2).pinned != z) {
                    z2 = true;
                }
                if (z) {
                    fileSortedListViewAdapter.getItems().get(i2).selected = true;
                }
                fileSortedListViewAdapter.getItems().get(i2).pinned = z;
            }
            // Redraws the whole list only when some pinned value changed. If every item already
            // matched, nothing is redrawn.
            if (z2) {
                fileSortedListViewAdapter.notifyDataSetChanged();
            }
            // Publishes the flag changes after the adapter has been updated.
            fcCtr.viewModel.notifyExpandedStates();
        }
    }
}
