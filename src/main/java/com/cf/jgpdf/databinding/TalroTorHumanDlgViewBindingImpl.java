/*
 * Collects the eleven views of the dialog layout into the fields of TalroTorHumanDlgViewBinding
 * and keeps a one-bit dirty flag. The public constructor maps the inflated tree into a twelve-slot
 * array, and the private one casts each slot into place, tags the root and marks the binding
 * dirty. With no variables or expressions, a rebind only clears the flag.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class TalroTorHumanDlgViewBindingImpl extends TalroTorHumanDlgViewBinding {

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the IDs
     * take slots 1 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_contact_customer, 2);
        sViewsWithIds.put(R.id.btn_open_year_vip, 3);
        sViewsWithIds.put(R.id.item1_logo, 4);
        sViewsWithIds.put(R.id.item2_logo, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.msg1, 7);
        sViewsWithIds.put(R.id.msg2, 8);
        sViewsWithIds.put(R.id.sub_msg1, 9);
        sViewsWithIds.put(R.id.sub_msg2, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll
     * then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public TalroTorHumanDlgViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is one root slot plus the eleven mapped IDs; null means no included layouts are
        // bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private TalroTorHumanDlgViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the superclass parameter order here, so slot 1 is btn_close and slot
        // 11 is tv_title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]);
        // Slot 0 holds the root passed in; its layout tag is cleared before setRootTag links the
        // root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Rejects every variable ID with false, as nothing here can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
}
