/*
 * Keeps one bottom-bar view in step with the view model's selectAll flag, so that secondTextView
 * is selected exactly while that ObservableBoolean holds true. Each of three triggers sets its own
 * bit in mDirtyFlags under the object lock: invalidateAll sets 0x4, setViewModel sets 0x2, and a
 * change of the watched flag sets 0x1 through onFieldChange. A requested rebind runs
 * executeBindings, which takes and clears the bits, re-registers the flag listener and writes the
 * selected state.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.imgprocessing.edit.viewmodel.ImgEditVM;

public class ImgEditBottom1BindingImpl extends ImgEditBottom1Binding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is the root
     * LinearLayout and slot 1, secondTextView, is not listed here, so the array needs 8 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_txt_previous_page, 2);
        sViewsWithIds.put(R.id.img_edit_bottom_linear, 3);
        sViewsWithIds.put(R.id.img_edit_bottom_relative, 4);
        sViewsWithIds.put(R.id.img_txt_rotation, 5);
        sViewsWithIds.put(R.id.img_txt_next, 6);
        sViewsWithIds.put(R.id.img_txt_recognize, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImgEditBottom1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ImgEditBottom1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables: only the selectAll flag, under local field
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        // Clears the layout tags on the two views this binding keeps and updates.
        this.secondTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding for that view
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone falls inside the 0x7 mask of executeBindings, so a full invalidate
            // rewrites the selected state.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the property id that setViewModel itself reports. Any other id leaves the binding
        // unchanged and returns false.
        if (12 == variableId) {
            setViewModel((ImgEditVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImgEditVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelSelectAll(fieldId);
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
        ImgEditVM viewModel = mViewModel;
        boolean selectAll = false;
        // Any of the three bits triggers a re-read. With no view model, or with a getSelectAll
        // that returns null, selectAll stays false and the view is shown unselected.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelSelectAll = viewModel != null ? viewModel.getSelectAll() : null;
            // Moves the local field 0 listener to the current ObservableBoolean, so the flag of a
            // replaced view model stops triggering rebinds.
            updateRegistration(0, viewModelSelectAll);
            selectAll = viewModelSelectAll != null && viewModelSelectAll.get();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.secondTextView.setSelected(selectAll);
        }
    }

    private boolean onChangeViewModelSelectAll(int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
