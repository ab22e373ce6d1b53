/*
 * Connects a SelectFileVM to the file list: it hands the view model's item binding, adapter and
 * observable items to RecyclerViewBindings.bindItems, and sets an empty-list view. Three dirty
 * bits drive this: 0x1 when the observed item list changes, 0x2 when a view model is set, and 0x4
 * on invalidateAll. executeBindings takes and clears them under a lock on this object. The items
 * list is registered in observable slot 0, so changes to the list trigger a rebind without calling
 * setViewModel again.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;

import app.ui.binding.RecyclerViewBindings;
import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;

@SuppressWarnings("unchecked")
public class TalroTorSelectFileActivityBindingImpl extends TalroTorSelectFileActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title bar and search field have ids but no expressions, so they take slots 2 and 3;
        // slot 1 is the tagged list and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.edit_text_search, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TalroTorSelectFileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TalroTorSelectFileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.items.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that also sets the empty view, so that happens on the first
                // pass and on later invalidateAll calls, not on item or view model changes.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated property id for viewModel; other ids return false.
        if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ObservableArrayList viewModelItems = (ObservableArrayList) object;
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the items dirty. Returning true makes the superclass schedule
     * executeBindings.
     */
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileVM viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ObservableArrayList viewModelItems = null;

        // All three values stay null when no view model is set. Registering null in slot 0 removes
        // the observer from the previous list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A new EmptyFileList is created on each pass that carries 0x4.
            RecyclerViewBindings.setEmptyView(this.recyclerView, new EmptyFileList());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so item changes, a new view model and invalidation
            // all rebind the list. The last two arguments are passed as null.
            RecyclerViewBindings.bindItems(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
