/*
 * Finds the root LinearLayout and nine child views by id in one mapBindings pass. It hands the
 * children to the parent constructor in the parent's parameter order, which differs from slot
 * order. The dirty flag starts as all ones, and invalidateAll in the constructor narrows it to
 * 0x1. executeBindings clears it without touching any view.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds tab_file_explorer_activity. It only collects the views; there are no expressions.
 */
public class TabFileExplorerActivityBindingImpl extends TabFileExplorerActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabfile_explorer_toolbar, 1);
        sViewsWithIds.put(R.id.tabfile_explorer_cancel, 2);
        sViewsWithIds.put(R.id.main_title, 3);
        sViewsWithIds.put(R.id.tabfile_explorer_confirm, 4);
        sViewsWithIds.put(R.id.tabfile_explorer_back, 5);
        sViewsWithIds.put(R.id.tabfile_explorer_rcview_path, 6);
        sViewsWithIds.put(R.id.tabfile_explorer_rcview_list, 7);
        sViewsWithIds.put(R.id.tabfile_explorer_create_dir, 8);
        // Slot numbers follow this list, not the parent's field order. For example, main_title is
        // slot 3 but the parent's first view argument, and the toolbar is slot 1 but the last.
        sViewsWithIds.put(R.id.tabfile_explorer_select, 9);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TabFileExplorerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TabFileExplorerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot of the right id above. Swapping two TextView indexes
        // would compile and put cancel, confirm, back and the rest in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then this binding is stored on the root, so a later bind on
        // the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions there is nothing to update, so the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the super constructor and before the constructor body. So this
     * all-ones start is set before invalidateAll narrows it to 0x1, even though the field is
     * declared last.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
