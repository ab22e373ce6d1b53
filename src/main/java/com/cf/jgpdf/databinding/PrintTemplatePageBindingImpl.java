/*
 * Connects a PrintTemplatePageVM to a RecyclerView. setViewModel marks the model dirty, and
 * executeBindings reads its templateItems list, item binding and adapter and hands them to
 * RecyclerViewBindings.bindList. The list is observed through local field slot 0, so a change it
 * reports with field id 0 also marks the page dirty and rebinds it. Spacing is added only under
 * the invalidate bit, which the constructor sets once.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.cf.jgpdf.modules.tabprint.adapter.PrintTemplateListAdapter;
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintTemplatePageVM;

import app.ui.binding.RecyclerViewBindings;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;
import app.core.base.ui.mvvm.binding.item.SpacingItemDecoration;

public class PrintTemplatePageBindingImpl extends PrintTemplatePageBinding  {

    public PrintTemplatePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot suffices because the RecyclerView is itself the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PrintTemplatePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that templateItems uses.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (12 == variableId) {
            setViewModel((PrintTemplatePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrintTemplatePageVM ViewModel) {
        this.viewModel = ViewModel;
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
                ObservableArrayList viewModelTemplateItems = (ObservableArrayList) object;
                // Only slot 0 is registered, so any other slot id falls through to false.
                return setViewModelTemplateItems(fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting bit 0x1; other field ids return false and
     * mark nothing.
     */
    public final boolean setViewModelTemplateItems(int fieldId) {
        // 0 is the id for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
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
        PrintTemplateListAdapter viewModelTemplateAdapter = null;
        PrintTemplatePageVM viewModel = this.viewModel;
        ItemBinding viewModelTemplateItemBinding = null;
        ObservableArrayList viewModelTemplateItems = null;

        // Mask 0x7 covers the list, the view model and the invalidate bit, so any of them re-reads
        // all three view model fields. A null view model leaves all three null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.templateItemBinding
                    viewModelTemplateItemBinding = viewModel.templateItemBinding;
                    // read viewModel.templateAdapter
                    viewModelTemplateAdapter = viewModel.templateAdapter;
                    // read viewModel.templateItems
                    viewModelTemplateItems = viewModel.templateItems;
                }
                // Moves the slot 0 listener onto the current list, or drops it when the list is
                // null, so a replaced list no longer affects this binding.
                updateRegistration(0, viewModelTemplateItems);
        }
        // Example: after the constructor the flags are 0x4, so spacing of 4 is added once. A later
        // setViewModel sets only 0x2 and skips this branch.
        if ((dirtyFlags & 0x4L) != 0) {

            RecyclerViewBindings.addSpacing(this.recyclerView, new SpacingItemDecoration(4));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerViewBindings.bindList(this.recyclerView, viewModelTemplateItemBinding, viewModelTemplateItems, viewModelTemplateAdapter, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.templateItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
