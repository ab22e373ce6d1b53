/*
 * Fills the seven view fields of SyreLioActivityBinding from a free_vip_activity tree. mapBindings
 * gathers an eight-slot array: slot 0 is the LinearLayout root, and slots 1 to 7 are the views
 * listed in sViewsWithIds, in the order the superclass constructor takes them. Nothing is observed
 * and setVariable accepts no variable, so each binding pass only clears the single dirty bit set
 * by invalidateAll.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class SyreLioActivityBindingImpl extends SyreLioActivityBinding {

    /**
     * Each free_vip id is placed at the slot that its field's constructor argument reads, so a
     * change to a slot number here needs the same change in the cast list below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_vip_btn_invite, 1);
        sViewsWithIds.put(R.id.free_vip_btn_share_friend, 2);
        sViewsWithIds.put(R.id.free_vip_btn_share_moment, 3);
        sViewsWithIds.put(R.id.free_vip_recycler_record_list, 4);
        sViewsWithIds.put(R.id.free_vip_recycler_right, 5);
        sViewsWithIds.put(R.id.free_vip_tv_users_roll, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SyreLioActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SyreLioActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[7]);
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
        // Returns false for every id, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written during a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
