/*
 * Binds one document grid cell, showing its selection checkbox only while selection mode is on.
 * The constructor maps the layout's views into a bindings array and hands them to the parent
 * binding. It then invalidates everything so the first rebind runs. setSelectionMode records the
 * value and sets a dirty bit. executeBindings takes and clears the dirty bits under the lock, then
 * updates the checkbox visibility if either the selection bit or the full-invalidation bit is set.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class DocumentGridItemBindingImpl extends DocumentGridItemBinding {

    /**
     * Maps view ids to slots in the bindings array for views that have ids but no bound
     * expression; slots 2 to 5 feed the constructor's image, item view and two text arguments,
     * while slot 0 is the root and slot 1 the checkbox.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.document_grid_img, 2);
        sViewsWithIds.put(R.id.document_item_view, 3);
        sViewsWithIds.put(R.id.excel_finish, 4);
        sViewsWithIds.put(R.id.scan_complete_txt, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; bit 0x1 means selectionMode changed and 0x2 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public DocumentGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the checkbox and the four id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DocumentGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        // Only views reached through a bound expression have their lookup tags cleared, here the
        // checkbox and the root.
        this.documentItemCheckbox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, leaving just the full-invalidation bit, which
            // executeBindings still treats as "apply everything".
            mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (2 == variableId) {
            setSelectionMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectionMode(@Nullable Boolean selectionMode) {
        this.mSelectionMode = selectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Boolean into false, so an unset selection mode hides the
        // checkbox.
        boolean selectionMode = safeUnbox(mSelectionMode);
        // Mask 0x3 covers both bits; for example, setSelectionMode(true) leaves flags at 0x1, and
        // 0x1 & 0x3 is nonzero, so the checkbox becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.documentItemCheckbox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        }
    }
}
