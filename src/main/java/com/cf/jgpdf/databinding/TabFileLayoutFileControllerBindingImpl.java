/*
 * Concrete binding for the bottom panel layout, which has no variables or expressions. mapBindings
 * fills five slots, with the root ConstraintLayout at 0 and the four controls at 1 to 4 by id, and
 * the constructor casts them into the parent fields. The dirty flags only record whether a rebind
 * is pending, and executeBindings simply clears them. The fragment binding drives this class
 * through invalidateAll, hasPendingBindings and executeBindingsOn.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

public class TabFileLayoutFileControllerBindingImpl extends TabFileLayoutFileControllerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabfile_btn_select_all, 1);
        sViewsWithIds.put(R.id.tabfile_framelayout_rename, 2);
        sViewsWithIds.put(R.id.tabfile_framelayout_move, 3);
        sViewsWithIds.put(R.id.tabfile_framelayout_delete, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabFileLayoutFileControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // null for includes because this layout embeds no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabFileLayoutFileControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[2]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[3]
            , (com.cf.jgpdf.common.ui.widget.AlphaFrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit is the full-rebind request; requestRebind then schedules a pass,
                // or hands it to the containing fragment binding when this one is nested.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only resets the pending state that
        // hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
