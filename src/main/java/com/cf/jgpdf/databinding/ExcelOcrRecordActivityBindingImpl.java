/*
 * Binds the records screen to ExcelOcrRecordVM. The RecyclerView gets the vm's items, adapter and
 * item binding, and the empty text follows the vm's isEmpty flag. Two local field slots watch the
 * observables: slot 0 the items list and slot 1 isEmpty. Changes to them arrive through
 * onFieldChange, which sets dirty bits. setVm and invalidateAll set their own bits.
 * executeBindings snapshots and clears the bits under the lock, re-registers the observables, then
 * touches only the views whose masks match.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;
import app.ui.binding.RecyclerViewBindings;
import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.jgpdf.modules.excelocr.excelocrrecord.ExcelOcrRecordVM;

public class ExcelOcrRecordActivityBindingImpl extends ExcelOcrRecordActivityBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the tab and title bars are found by id, in slots 3 and 4; slots 1 and 2 are the
        // tagged list and empty view.
        sViewsWithIds.put(R.id.tab_bar, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Dirty bits: 0x1 items changed, 0x2 isEmpty changed, 0x4 vm replaced, 0x8 full invalidation;
     * the initial -1 sets them all.
     */
    private long mDirtyFlags = -1L;

    public ExcelOcrRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, list, empty view, tab bar and title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ExcelOcrRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observable slots used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.cf.jgpdf.common.ui.widget.slidenavigate.SlideNavigationBar) bindings[3]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[4]);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, which falls inside both masks and also triggers the one-time
            // empty-view setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // Only variable id 12 is accepted; the same id is passed to notifyPropertyChanged in
        // setVm.
        if (12 == variableId) {
            setVm((ExcelOcrRecordVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ExcelOcrRecordVM vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems(fieldId);
            case 1 :
                return onChangeVmIsEmpty(fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExcelOcrRecordVM vm = mVm;
        ItemBinding itemBinding = null;
        BindingRecyclerViewAdapter adapter = null;
        ObservableArrayList items = null;
        boolean empty = false;
        // Mask 0xd is 0x1, 0x4 and 0x8, so a change to isEmpty alone (0x2) skips reloading the
        // list.
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                itemBinding = vm.getItemBinding();
                adapter = vm.getAdapter();
                items = vm.getItems();
            }
            // With a null vm, items stays null, which drops any earlier list registration.
            updateRegistration(0, items);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe is 0x2, 0x4 and 0x8; for example, when isEmpty fires, flags become 0x2, so
            // only this branch and the visibility update run.
            ObservableBoolean isEmpty = vm != null ? vm.isEmpty() : null;
            updateRegistration(1, isEmpty);
            // A null vm or null flag counts as not empty, hiding the empty text.
            empty = isEmpty != null && isEmpty.get();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation, so a new EmptyFileList is attached once per
            // invalidateAll rather than on every change.
            RecyclerViewBindings.setEmptyView(this.recyclerView, new EmptyFileList());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RecyclerViewBindings.bindItems(this.recyclerView, itemBinding, items, adapter, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private boolean onChangeVmItems(int fieldId) {
        // Reacts only to fieldId 0; any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles isEmpty notifications the same way, setting bit 0x2 so the next pass re-reads the
     * flag.
     */
    private boolean onChangeVmIsEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
