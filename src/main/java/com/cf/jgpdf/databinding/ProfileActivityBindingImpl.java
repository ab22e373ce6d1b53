/*
 * Resolves the profile layout's views into the ProfileActivityBinding fields without binding any
 * data. sViewsWithIds gives each view id a slot, mapBindings fills a 14-slot array from the root,
 * and the private constructor passes the slots to the parent, cast to each field's type.
 * executeBindings only clears the dirty bits, so a binding pass does no view work.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

public class ProfileActivityBindingImpl extends ProfileActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the array indices the constructor reads. For example,
        // R.id.iv_avatar at slot 2 becomes ivAvatar, and R.id.tv_logout at slot 13 becomes logout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_title_bar, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_base_info, 3);
        sViewsWithIds.put(R.id.ll_nick_name, 4);
        sViewsWithIds.put(R.id.tv_nick_name, 5);
        sViewsWithIds.put(R.id.nick_name_divider, 6);
        sViewsWithIds.put(R.id.tv_bind_account, 7);
        sViewsWithIds.put(R.id.ll_phone_num, 8);
        sViewsWithIds.put(R.id.tv_phone_num, 9);
        sViewsWithIds.put(R.id.ll_wechat, 10);
        sViewsWithIds.put(R.id.tv_wechat_status, 11);
        sViewsWithIds.put(R.id.ll_about, 12);
        sViewsWithIds.put(R.id.tv_logout, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root at slot 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, no observable is registered, and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (com.cf.jgpdf.common.ui.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.cf.jgpdf.common.ui.widget.AlphaTextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // Clearing under the lock is all a pass does, because no view takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
