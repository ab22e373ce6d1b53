/*
 * Binds a selected flag to the page label's visibility in a preview item. setSelected, or
 * setVariable with id 8, stores the ObservableBoolean and registers it as local field 0, so a
 * later change in it reaches onFieldChange and marks dirty bit 0x1. invalidateAll marks bit 0x2
 * for the first full bind. executeBindings takes and clears the dirty bits under the lock and,
 * when either bit is set, passes the negated flag to CommonUtils.setViewGone for the page label.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.jgpdf.R;

import app.common.util.CommonUtils;

public class PdfPreviewItemLayoutBindingImpl extends PdfPreviewItemLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the preview image's view id to binding slot 2, which the private constructor casts
        // to ImageView.
        sViewsWithIds.put(R.id.img_iv_preview, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PdfPreviewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views, slots 0 to 2, from the inflated hierarchy before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PdfPreviewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0 for the selected flag; slot 1 is the page label
        // passed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageLabel.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the field starts with every bit set, and this
                // replaces that with just the initial-bind bit 0x2, which the 0x3 mask in
                // executeBindings still catches.
                mDirtyFlags = 0x2L;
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
        if (8 == variableId) {
            setSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable androidx.databinding.ObservableBoolean Selected) {
        // Registration comes first so that later changes to this ObservableBoolean call
        // onFieldChange with local field 0, replacing any observable registered before.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id, 8, that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelected(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other id returns false and leaves the dirty bits
     * unchanged.
     */
    public final boolean onChangeSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean selected = mSelected;

        boolean selectedGet = false;
        boolean javaLangBooleanFalseBooleanValueOfSelectedGet = false;
        boolean selectedGet1 = false;

        // Bit 0x1 (new or changed flag) or bit 0x2 (initial bind) triggers a recompute; with a
        // null flag selectedGet stays false, so selectedGet1 ends up true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (selected != null) {
                    // read Selected.get()
                    selectedGet = selected.get();
                }


                // read Boolean.valueOf(Selected.get())
                javaLangBooleanFalseBooleanValueOfSelectedGet = (java.lang.Boolean.valueOf(selectedGet)).booleanValue();
                // read !Boolean.valueOf(Selected.get())
                selectedGet1 = !javaLangBooleanFalseBooleanValueOfSelectedGet;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: selected.get() true gives selectedGet1 false, and false gives true; that
            // negated value is what setViewGone receives for the page label.
            CommonUtils.setViewGone(this.pageLabel, selectedGet1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
