/*
 * Binds a PrintSelectFilePageVM's file list to a RecyclerView and shows a TextView in its place
 * when the list is empty. The model's ObservableArrayList fileItems is registered as local field
 * 0, so list changes set dirty bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings recomputes both visibilities and rebinds the list when any of these bits is set,
 * and installs an EmptyFileList on the RecyclerView only on the initial-bind bit.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.cf.jgpdf.modules.tabprint.adapter.PrintSelectFilePageListAdapter;
import com.cf.jgpdf.modules.tabprint.viewmodel.PrintSelectFilePageVM;

import app.ui.binding.RecyclerViewBindings;
import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;

public class PrintSelectFilePageBindingImpl extends PrintSelectFilePageBinding  {

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public PrintSelectFilePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map: the root, text view and RecyclerView fill slots 0 to 2 from the layout
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PrintSelectFilePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0 for fileItems.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only one that reaches the setEmptyList call at the end of
                // executeBindings, so that call runs on the first bind and after each
                // invalidateAll.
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
            setViewModel((PrintSelectFilePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrintSelectFilePageVM ViewModel) {
        // The list is registered in executeBindings, not here; the rebind requested below moves
        // the registration to the new model's fileItems.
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
                return onChangeViewModelFileItems(fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 0; fieldId 0 marks bit 0x1 so the next executeBindings re-reads the
     * list size, and other ids return false.
     */
    public final boolean onChangeViewModelFileItems(int fieldId) {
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
        PrintSelectFilePageVM viewModel = mViewModel;
        int viewModelFileItemsSizeInt0ViewGONEViewVISIBLE = 0;
        int viewModelFileItemsSizeInt0ViewVISIBLEViewGONE = 0;
        int viewModelFileItemsSize = 0;
        ObservableArrayList viewModelFileItems = null;
        boolean viewModelFileItemsSizeInt0 = false;
        PrintSelectFilePageListAdapter viewModelFileAdapter = null;
        ItemBinding viewModelItemBinding = null;

        // Mask 0x7 covers a list change, a new model and the initial bind, so every input
        // recomputes the same set of values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.fileAdapter
                    viewModelFileAdapter = viewModel.fileAdapter;
                    // read viewModel.fileItems
                    viewModelFileItems = viewModel.fileItems;
                }
                // Re-registering on each pass keeps field 0 pointing at the current model's list.
                updateRegistration(0, viewModelFileItems);


                // A null model or list counts as size 0.
                if (viewModelFileItems != null) {
                    // read viewModel.fileItems.size()
                    viewModelFileItemsSize = viewModelFileItems.size();
                }


                // read viewModel.fileItems.size() > 0
                viewModelFileItemsSizeInt0 = (viewModelFileItemsSize) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFileItemsSizeInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: three items give true, so the text view gets GONE and the RecyclerView
            // VISIBLE; zero items or a null list give the reverse.
            if((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.fileItems.size() > 0 ? View.VISIBLE : View.GONE
                    viewModelFileItemsSizeInt0ViewVISIBLEViewGONE = ((viewModelFileItemsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.fileItems.size() > 0 ? View.GONE : View.VISIBLE
                    viewModelFileItemsSizeInt0ViewGONEViewVISIBLE = ((viewModelFileItemsSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views always receive opposite values, one VISIBLE and one GONE, so only one
            // of them takes layout space.
            this.mboundView1.setVisibility(viewModelFileItemsSizeInt0ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelFileItemsSizeInt0ViewVISIBLEViewGONE);
            // Runs on any of the three bits, so a list change repeats this call with the same item
            // binding, list and adapter; the last two arguments are always null.
            RecyclerViewBindings.bind(this.mboundView2, viewModelItemBinding, viewModelFileItems, viewModelFileAdapter, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A new EmptyFileList is created on each pass through this branch.
            RecyclerViewBindings.setEmptyList(this.mboundView2, new EmptyFileList());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fileItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.fileItems.size() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.fileItems.size() > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.fileItems.size() > 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.fileItems.size() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
