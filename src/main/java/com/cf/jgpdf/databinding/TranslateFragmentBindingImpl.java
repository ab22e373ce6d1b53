/*
 * Resolves the views of translate_fragment by ID into a ten-slot array and passes them to
 * TranslateFragmentBinding in the order its constructor expects. A one-bit dirty flag records
 * whether a rebind is pending, and executeBindings only clears it.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds translate_fragment. It only collects the views; there are no expressions.
 */
public class TranslateFragmentBindingImpl extends TranslateFragmentBinding {

    /**
     * Slot numbers differ from the superclass parameter order, so the constructor reads them out
     * of sequence.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.translate_src_language, 1);
        sViewsWithIds.put(R.id.translate_dest_language, 2);
        sViewsWithIds.put(R.id.translate_src_content, 3);
        sViewsWithIds.put(R.id.translate_dest_content, 5);
        sViewsWithIds.put(R.id.copy_text, 6);
        sViewsWithIds.put(R.id.translate_submit, 7);
        sViewsWithIds.put(R.id.translate_options_cover, 8);
        sViewsWithIds.put(R.id.translate_options, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TranslateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, with slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TranslateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, copyText, the first parameter, comes from slot 6, and translateSrcLanguage,
        // the seventh, comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The root's layout tag is cleared before setRootTag ties the root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any ID without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to push to the views; clearing the flag makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones before the constructor body runs; invalidateAll there then leaves only bit
     * 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
