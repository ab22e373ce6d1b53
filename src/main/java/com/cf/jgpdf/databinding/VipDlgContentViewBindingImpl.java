/*
 * Builds a seventeen-slot array from the inflated tree and feeds slots 1 to 16 to
 * VipDlgContentViewBinding, casting each to the type its field declares. The root sits in slot 0
 * and is tagged with this binding. One dirty bit tracks pending rebinds, and executeBindings only
 * clears it.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds vip_dlg_content_view. It only collects the views; there are no expressions.
 */
public class VipDlgContentViewBindingImpl extends VipDlgContentViewBinding {

    /**
     * Sixteen IDs in slots 1 to 16, listed in the same order as the superclass parameters; slot 0
     * stays for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_negative, 2);
        sViewsWithIds.put(R.id.btn_negative_container, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
        sViewsWithIds.put(R.id.btn_positive_container, 5);
        sViewsWithIds.put(R.id.convert_text_container, 6);
        sViewsWithIds.put(R.id.dialog_txt1, 7);
        sViewsWithIds.put(R.id.dialog_txt2, 8);
        sViewsWithIds.put(R.id.dialog_txt3, 9);
        sViewsWithIds.put(R.id.dialog_txt4, 10);
        sViewsWithIds.put(R.id.img_header, 11);
        sViewsWithIds.put(R.id.ll_item1, 12);
        sViewsWithIds.put(R.id.ll_item2, 13);
        sViewsWithIds.put(R.id.ll_item3, 14);
        sViewsWithIds.put(R.id.ll_item4, 15);
        sViewsWithIds.put(R.id.txt_vip_tip, 16);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public VipDlgContentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen mapped IDs; null means no included layouts are
        // bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private VipDlgContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n feeds the n-th parameter; for example, slot 3 is btn_negative_container cast to
        // RelativeLayout, and a different view type under that ID would make construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root's layout tag is cleared before setRootTag ties the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and asks for a rebind, so executeBindings runs once after construction.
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
        // Reports success for any ID and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of local fields passed up is 0, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the rebind; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set to all ones before the constructor body runs; the call to invalidateAll there leaves
     * only bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
