/*
 * Finds the root LinearLayout and the three tagged views of vip_services_dialog in one walk of the
 * view tree and hands them to the parent binding. The layout has no variables, so its bind cycle
 * tracks a single dirty bit. invalidateAll sets that bit and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. Construction maps the views, retags the root and
 * then invalidates, so a rebind is pending from the moment the object exists.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds vip_services_dialog. It only collects the views; there are no expressions.
 */
public class VipServicesDialogBindingImpl extends VipServicesDialogBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
     * three ids need four slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_services_close, 1);
        sViewsWithIds.put(R.id.vip_services_list, 2);
        sViewsWithIds.put(R.id.vip_services_title, 3);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public VipServicesDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4: index 0 the root LinearLayout, 1 the close image, 2
        // the list, 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VipServicesDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so it is not read as an unbound view again; setRootTag
        // then stores this binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after every view field is set, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; this also replaces the all-ones starting value with 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id and value are accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so bindings count as pending even before the constructor's
     * invalidateAll narrows the value to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
