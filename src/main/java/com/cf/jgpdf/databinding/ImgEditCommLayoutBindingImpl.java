/*
 * Creates the ImgEditCommLayoutBinding for img_edit_comm_layout by collecting its RelativeLayout
 * root and ten id-bearing views into an 11-slot array, then passing slots 1 to 10 to the
 * superclass. There are no variables and no watched observables, so a rebind only clears the
 * pending bit that invalidateAll sets.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class ImgEditCommLayoutBindingImpl extends ImgEditCommLayoutBinding {

    /**
     * Each id's slot matches the position of its parameter in the superclass constructor. Changing
     * one without the other routes a view to the wrong field or breaks a cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.box_image, 1);
        sViewsWithIds.put(R.id.box_layout, 2);
        sViewsWithIds.put(R.id.cut_shade_bottom, 3);
        sViewsWithIds.put(R.id.cut_shade_left, 4);
        sViewsWithIds.put(R.id.cut_shade_right, 5);
        sViewsWithIds.put(R.id.cut_shade_top, 6);
        sViewsWithIds.put(R.id.excel_tip, 7);
        sViewsWithIds.put(R.id.img_canvas_view, 8);
        sViewsWithIds.put(R.id.img_iv_rotation, 9);
        sViewsWithIds.put(R.id.tip_text, 10);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set, so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public ImgEditCommLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ImgEditCommLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 watched observables, so onFieldChange never dispatches anything.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.cf.jgpdf.modules.imgprocessing.edit.view.QuadrangleCutView) bindings[8]
            , (com.cf.jgpdf.modules.imgprocessing.edit.view.RotationImageView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
        // Refuses every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes no view, so clearing the flag is all it does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
