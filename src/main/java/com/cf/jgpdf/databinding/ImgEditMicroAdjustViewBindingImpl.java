/*
 * Binds the micro-adjust layout's views to typed fields. A static id table places seven views in
 * slots 1–7 of an 8-slot array that mapBindings fills from the root view. The private constructor
 * hands those slots to the superclass and keeps slot 0 as the root ConstraintLayout. No variables
 * or observables are bound, so the dirty flag only records that a rebind was requested, and
 * executeBindings simply clears it.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class ImgEditMicroAdjustViewBindingImpl extends ImgEditMicroAdjustViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each index here picks the array slot that the private constructor casts. For example,
        // seek_bar_a at 2 becomes the argument (SeekBar) bindings[2], so changing an index means
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.micro_adjust_reset, 1);
        sViewsWithIds.put(R.id.seek_bar_a, 2);
        sViewsWithIds.put(R.id.progress_txt_a, 3);
        sViewsWithIds.put(R.id.seek_bar_b, 4);
        sViewsWithIds.put(R.id.progress_txt_b, 5);
        sViewsWithIds.put(R.id.seek_bar_c, 6);
        sViewsWithIds.put(R.id.progress_txt_c, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Any nonzero value means bindings are pending; -1 covers the time before invalidateAll
     * narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;
    public ImgEditMicroAdjustViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven mapped ids; null means this layout has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ImgEditMicroAdjustViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[4]
            , (SeekBar) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag from the root after mapping, so the view's tag is free again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although nothing is stored, so callers see any variable as
        // accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable slots, so no field change can ever be routed
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
