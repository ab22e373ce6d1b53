/*
 * Wires the develop screen's inflated layout to DevelopActivityBinding. A static table gives seven
 * view ids their array slots, the constructor gathers the views into those slots and passes them
 * up, and one dirty bit drives the rebind cycle. With no variables and no observed fields, a bind
 * pass has nothing to write and only clears that bit.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * The develop screen binds nothing; DevelopActivity fills the views by hand.
 */
public class DevelopActivityBindingImpl extends DevelopActivityBinding {

    /**
     * Slot 0 belongs to the root, so the ids take 1 to 7; each number must match the index cast in
     * the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_copy_db, 1);
        sViewsWithIds.put(R.id.btn_reset_user, 2);
        sViewsWithIds.put(R.id.rb_develop, 3);
        sViewsWithIds.put(R.id.rb_production, 4);
        sViewsWithIds.put(R.id.radio_group, 5);
        sViewsWithIds.put(R.id.tv_uid, 6);
        sViewsWithIds.put(R.id.tv_token, 7);
    }

    /**
     * All bits set means the binding counts as pending from creation; invalidateAll in the
     * constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DevelopActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus seven ids; the view with R.id.btn_copy_db lands in bindings[1]
        // and becomes the first Button handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DevelopActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        this.container.setTag(null);
        // Stores this binding on the root so a later DataBindingUtil lookup on the same view finds
        // it instead of building another.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, and it turns hasPendingBindings back to false.
            mDirtyFlags = 0;
        }
    }
}
