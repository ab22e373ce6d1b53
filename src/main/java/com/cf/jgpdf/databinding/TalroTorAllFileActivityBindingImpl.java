/*
 * Keeps pending changes as bits in mDirtyFlags, guarded by this object's lock: 0x1 when the items
 * list reports a change, 0x2 when a view model is set, 0x4 on full invalidation. Each source sets
 * its bit and requests a rebind. executeBindings then reads and clears all the bits in one step.
 * It pulls the item binding, the adapter and the items from the view model and hands them to the
 * RecyclerView.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;

import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;
import app.ui.binding.RecyclerViewBindings;
import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.jgpdf.modules.talrotor.rennelor.RenneLorVM;

public class TalroTorAllFileActivityBindingImpl extends TalroTorAllFileActivityBinding {

    /**
     * Maps the slide navigation bar and title bar ids to slots 2 and 3 of the bindings array that
     * mapBindings fills. The root takes slot 0 and the recycler view slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_navigation_bar, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public TalroTorAllFileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TalroTorAllFileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which executeBindings uses for the items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cf.jgpdf.common.ui.widget.slidenavigate.SlideNavigationBar) bindings[2]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[3]);
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sees 0x4, which passes both of its checks and so
        // installs the empty view and binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, because 0x4 alone already satisfies every check in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit still set. There is no nested binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 12, the same id setBrowserVm passes to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value that is not a RenneLorVM throws
        // ClassCastException.
        if (12 == variableId) {
            setBrowserVm((RenneLorVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBrowserVm(@Nullable RenneLorVM browserVm) {
        this.mBrowserVm = browserVm;
        synchronized(this) {
            // ORed so bits already pending are kept until the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // Several calls before the rebind runs collapse into one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list registered in executeBindings; changes on any other slot are
        // ignored.
        if (localFieldId == 0) {
            return onChangeBrowserVmItems(fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving mid-binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenneLorVM browserVm = mBrowserVm;
        ItemBinding itemBinding = null;
        BindingRecyclerViewAdapter adapter = null;
        ObservableArrayList items = null;
        // Any of the three bits re-reads the model. For example, a list change alone gives 0x1:
        // 0x1 & 0x7 is non-zero, so the list is rebound, while 0x1 & 0x4 is zero, so the empty
        // view is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (browserVm != null) {
                itemBinding = browserVm.getItemBinding();
                adapter = browserVm.getAdapter();
                items = browserVm.getItems();
            }
            // With a null model, items is null and the listener on any old list is dropped. With a
            // new list, the listener moves to it so its changes return through onFieldChange slot
            // 0.
            updateRegistration(0, items);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Done only on full invalidation, so list or model changes do not create a new
            // EmptyFileList.
            RecyclerViewBindings.setEmptyView(this.recyclerView, new EmptyFileList());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the model is null, null binding, items and adapter are passed here.
            RecyclerViewBindings.bindItems(this.recyclerView, itemBinding, items, adapter, null, null);
        }
    }

    private boolean onChangeBrowserVmItems(int fieldId) {
        // Only field id 0 sets the items bit and returns true. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
