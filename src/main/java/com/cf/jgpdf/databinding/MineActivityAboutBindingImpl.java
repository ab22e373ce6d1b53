/*
 * Fills the about screen's binding with views found by ID and otherwise does no binding work. The
 * constructor maps eleven IDs to array slots, passes the views to the base class by slot and
 * requests one rebind. With no variables or observables, executeBindings only clears the dirty
 * flag, so hasPendingBindings turns false after the first pass.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;

public class MineActivityAboutBindingImpl extends MineActivityAboutBinding  {

    /**
     * Slots run 1 to 11 with slot 0 left for the root, so the array built from this map needs 12
     * entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_title_bar, 1);
        sViewsWithIds.put(R.id.iv_about_logo, 2);
        sViewsWithIds.put(R.id.iv_app_name, 3);
        sViewsWithIds.put(R.id.ll_app_version, 4);
        sViewsWithIds.put(R.id.tv_app_version, 5);
        sViewsWithIds.put(R.id.app_version_divider, 6);
        sViewsWithIds.put(R.id.ll_user_agreement, 7);
        sViewsWithIds.put(R.id.user_agreement_divider, 8);
        sViewsWithIds.put(R.id.ll_privacy_agreement, 9);
        sViewsWithIds.put(R.id.privacy_agreement_divider, 10);
        sViewsWithIds.put(R.id.ll_destroy_account, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public MineActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private MineActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Each slot must line up with the base
        // constructor's parameter order; for example, slot 6, app_version_divider, goes first as
        // appVersionDivider.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (View) bindings[10]
            , (TitleBar) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1, the only bit this binding
        // uses.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a value from a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
