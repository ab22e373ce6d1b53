/*
 * Walks the welcome_activity_new tree once to collect the root FrameLayout, the pager and the
 * indicator, then hands the two tagged views to the parent binding. There are no variables, so
 * binding state is one dirty bit. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. The constructor ends by invalidating, so each new
 * instance has a rebind pending.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

/**
 * Binds welcome_activity_new. It only collects the pager and the dots; there are no expressions.
 */
public class WelcomeActivityNewBindingImpl extends WelcomeActivityNewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 1 and the indicator slot 2; slot 0 is the root, giving an array of
        // 3.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WelcomeActivityNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WelcomeActivityNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are given in the parent's parameter order, so slot 2 (indicator) comes
        // before slot 1 (pager); swapping them would fail the casts.
        super(bindingComponent, root, 0
            , (com.cf.jgpdf.main.welcome.PageIndicatorView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag after mapping, and setRootTag stores this binding on the
        // root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, since it schedules executeBindings on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One flag only; this also overwrites the all-ones initial value with 1.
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
        // The layout declares no variables, so any id and value are accepted and discarded.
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
            // No values reach the views; the rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones, so bindings read as pending before invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
