/*
 * Completes the settings screen's binding by finding eight views by ID and passing them to the
 * base class; it binds no variables. Construction maps IDs to slots, keeps the root from slot 0
 * and requests a rebind. executeBindings then only clears the dirty flag.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding  {

    /**
     * setting_title_bar is slot 1 here as in the about screen's map; each layout has its own
     * static map, so sharing an ID does not clash.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title_bar, 1);
        sViewsWithIds.put(R.id.ll_clean_cache, 2);
        sViewsWithIds.put(R.id.tv_cache_size, 3);
        sViewsWithIds.put(R.id.clean_cache_divider, 4);
        sViewsWithIds.put(R.id.ll_check_update, 5);
        sViewsWithIds.put(R.id.tv_update_tips, 6);
        sViewsWithIds.put(R.id.logout_divider, 7);
        sViewsWithIds.put(R.id.ll_about, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public MineActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MineActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position: slot 4, clean_cache_divider, becomes cleanCacheDivider,
        // slot 8, ll_about, becomes aboutLayout, and so on. Reordering these lines would bind
        // views of the same type to the wrong fields without any error.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (View) bindings[7]
            , (TitleBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value makes hasPendingBindings true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and this returns false for every id, so field changes never
        // mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
