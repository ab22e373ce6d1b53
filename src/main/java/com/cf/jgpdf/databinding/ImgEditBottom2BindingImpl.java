/*
 * Builds the binding for img_edit_bottom_2 by collecting its LinearLayout root and nine id-bearing
 * views into a 10-slot array, then handing slots 1 to 9 to ImgEditBottom2Binding. There are no
 * variables and no watched observables, so the dirty-flag cycle only records that a pass is
 * pending: invalidateAll sets bit 0x1, and executeBindings clears it without writing any view.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class ImgEditBottom2BindingImpl extends ImgEditBottom2Binding {

    /**
     * Each id's slot must match the position of its parameter in the superclass constructor.
     * Moving one without the other hands a view to the wrong field, or makes a cast fail.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_txt_back, 1);
        sViewsWithIds.put(R.id.img_preview_rotation, 2);
        sViewsWithIds.put(R.id.img_txt_adj, 3);
        sViewsWithIds.put(R.id.img_txt_adj_label, 4);
        sViewsWithIds.put(R.id.img_txt_ocr, 5);
        sViewsWithIds.put(R.id.img_txt_save, 6);
        sViewsWithIds.put(R.id.ocr_txt_recognize, 7);
        sViewsWithIds.put(R.id.save_vip_crow, 8);
        sViewsWithIds.put(R.id.txt_processing_ocr, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L marks a pass as pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImgEditBottom2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ImgEditBottom2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 watched observables, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the root is held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No variable is declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
