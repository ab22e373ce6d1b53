/*
 * Fills the two fields of SlideNavigateItemBinding from a slide_navigate_item view tree.
 * mapBindings walks the tree into a three-slot array: slot 0 holds the root, and the slots that
 * sViewsWithIds gives hold the name text and the arrow. The layout has no variables or observed
 * fields, so the dirty flag only marks whether the one empty pass has run.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds slide_navigate_item. It only collects the two views; there are no expressions.
 */
public class SlideNavigateItemBindingImpl extends SlideNavigateItemBinding {

    /**
     * Maps each view id to its slot in the bindings array; views whose ids are not in this map are
     * not collected.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_dir_name, 1);
        sViewsWithIds.put(R.id.img_arrow, 2);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SlideNavigateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SlideNavigateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots. The arrow is slot 2 and the name is slot 1, matching the map above,
        // though the superclass takes the arrow first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 stands for a full rebind; with no expressions, executeBindings
            // only clears it.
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
        boolean variableSet = true;
        // No variable is stored; true is returned for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
